package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import app.main.DrawableWrapper;

/** Stand-in for AppCompat's ActionBarContainer: holds the action bar backgrounds that its DrawableWrapper draws. */
public class ActionBarContainer extends FrameLayout {
    public Drawable background, stackedBackground, splitBackground;
    /** isStacked: has stacked tabs. */
    public boolean isSplit, isStacked;

    public ActionBarContainer(Context context) {
        super(context);
        // Backgrounds start null; AppCompat reads them from theme attributes.
        setBackground(new DrawableWrapper(this));
    }
}
