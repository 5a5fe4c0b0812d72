package com.google.android.material.internal;

import android.content.Context;
import android.widget.ImageButton;

import ui.button.SelectionAccessibilityDelegate;

/** Stand-in for the Material library's CheckableImageButton: an image button with checked and checkable flags. */
public class CheckableImageButton extends ImageButton {
    public boolean checked, checkable = true;

    public CheckableImageButton(Context context) {
        super(context);
        setAccessibilityDelegate(new SelectionAccessibilityDelegate(1, this));
    }
}
