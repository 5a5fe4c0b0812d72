package com.google.android.material.button;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ui.button.ButtonOrderComparator;
import ui.button.SelectionAccessibilityDelegate;

/** Stand-in for the Material library's MaterialButtonToggleGroup: a row of MaterialButtons, checked and pressed ones on top. */
public class MaterialButtonToggleGroup extends LinearLayout {
    public MaterialButtonToggleGroup(Context context) {
        super(context);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // This stub still adds children that are not MaterialButtons, while
        // MaterialButtonToggleGroup refuses to add them.
        if (child instanceof MaterialButton)
            child.setAccessibilityDelegate(new SelectionAccessibilityDelegate(0, this));
    }

    /** Whether child i is shown (not GONE). */
    public boolean isChildVisible(int i) {
        return getChildAt(i).getVisibility() != View.GONE;
    }

    /** Every child must be a MaterialButton. */
    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        ArrayList<MaterialButton> buttons = new ArrayList<>();
        for (int i = 0; i < childCount; i++)
            buttons.add((MaterialButton) getChildAt(i));
        buttons.sort(new ButtonOrderComparator(this));
        return indexOfChild(buttons.get(drawingPosition));
    }
}
