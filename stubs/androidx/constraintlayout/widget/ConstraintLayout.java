package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import constraints.LayoutConstraints;

/**
 * Stand-in for ConstraintLayout: a LinearLayout (its orientation comes from the layout file) that
 * applies a constraint set handed to it.
 */
public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConstraintSet(LayoutConstraints set) {
        if (set != null) set.applyTo(this);
    }
}
