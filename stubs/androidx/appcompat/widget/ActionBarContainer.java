package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import app.main.DrawableWrapper;

/** Stand-in for AppCompat's ActionBarContainer: holds the action bar backgrounds that its DrawableWrapper draws. */
public class ActionBarContainer extends FrameLayout {
    /** Background, stacked background, split background. */
    public Drawable k, l, m;
    /** Is split, has stacked tabs. */
    public boolean n, o;

    public ActionBarContainer(Context context) {
        super(context);
        setBackground(new DrawableWrapper(this));
    }
}
