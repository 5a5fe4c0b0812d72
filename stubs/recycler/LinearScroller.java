package recycler;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

/** Stand-in for RecyclerView's LinearSmoothScroller: offsets, speed and direction of a smooth scroll. */
public class LinearScroller {
    public final DisplayMetrics metrics;
    /** Adapter position now shown. */
    public int position;

    public LinearScroller(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /** snap > 0 aligns the target's end with the parent's, otherwise its start. */
    public int horizontalOffset(View targetView, int snap) {
        View p = (View) targetView.getParent();
        // Here snap 0 aligns the start, while LinearSmoothScroller's SNAP_TO_ANY moves only as far
        // as needed to show the view; this stub also ignores the target's margins.
        return snap > 0 ? p.getWidth() - p.getPaddingRight() - targetView.getRight() : p.getPaddingLeft() - targetView.getLeft();
    }

    public int verticalOffset(View targetView, int snap) {
        View p = (View) targetView.getParent();
        return snap > 0 ? p.getHeight() - p.getPaddingBottom() - targetView.getBottom() : p.getPaddingTop() - targetView.getTop();
    }

    /** Milliseconds per pixel. */
    public float speedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }

    /** Along the scroll axis, as x: -1 back, 1 forward. */
    public PointF scrollVector(int targetPosition) {
        return new PointF(Integer.signum(targetPosition - position), 0);
    }

    public int timeForScrolling(int dx) {
        return (int) Math.ceil(Math.abs(dx) * speedPerPixel(metrics));
    }
}
