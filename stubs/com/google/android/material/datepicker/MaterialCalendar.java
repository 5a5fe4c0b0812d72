package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;

import ui.button.SelectionAccessibilityDelegate;

/** Stand-in for the Material date picker's calendar: a toggle that switches between the day grid and the year list. */
public class MaterialCalendar {
    public final Context context;
    /** The year list: VISIBLE while selecting a year. */
    public final View yearFrame;
    public final View toggle;

    public MaterialCalendar(Context context) {
        this.context = context;
        yearFrame = new View(context);
        yearFrame.setVisibility(View.GONE);
        toggle = new View(context);
        toggle.setOnClickListener(v -> yearFrame.setVisibility(yearFrame.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        toggle.setAccessibilityDelegate(new SelectionAccessibilityDelegate(3, this));
    }

    /**
     * This stub returns the constructor's context and never throws, unlike
     * Fragment.requireContext, which throws when the fragment is not attached.
     */
    public Context requireContext() {
        return context;
    }
}
