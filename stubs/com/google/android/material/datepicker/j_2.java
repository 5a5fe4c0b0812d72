package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;

import ui.button.SelectionAccessibilityDelegate;

/** Stand-in for the Material date picker's calendar: a toggle that switches between the day grid and the year list l0. */
public class j_2 {
    public final Context context;
    /** The year list: VISIBLE while selecting a year. */
    public final View l0;
    public final View toggle;

    public j_2(Context context) {
        this.context = context;
        l0 = new View(context);
        l0.setVisibility(View.GONE);
        toggle = new View(context);
        toggle.setOnClickListener(v -> l0.setVisibility(l0.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        toggle.setAccessibilityDelegate(new SelectionAccessibilityDelegate(3, this));
    }

    public Context B() {
        return context;
    }
}
