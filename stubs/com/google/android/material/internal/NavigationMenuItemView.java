package com.google.android.material.internal;

import android.content.Context;
import android.widget.FrameLayout;

import ui.button.SelectionAccessibilityDelegate;

/** Stand-in for the Material library's NavigationMenuItemView: a menu row that may be checkable. */
public class NavigationMenuItemView extends FrameLayout {
    public boolean checkable;

    public NavigationMenuItemView(Context context) {
        super(context);
        setAccessibilityDelegate(new SelectionAccessibilityDelegate(2, this));
    }
}
