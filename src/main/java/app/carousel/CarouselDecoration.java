/*
 * Draws one straight debug line per entry of items onto a RecyclerView laid out by a
 * CarouselLayoutManager. The shared paint starts with the constructor's width of 5 and magenta.
 * Each onDraw replaces the width with a dimension resource and recomputes the colour before every
 * line. The line's axis follows the layout manager's orientation, and its length spans the parent
 * bounds from that manager's orientation helper.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.dnagda.elite.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import recycler.ItemDecorator;

public final class CarouselDecoration extends ItemDecorator {

    public final Paint paint = new Paint();
    /**
     * Raw list; every entry must be a DebugLine, or the cast in onDraw throws ClassCastException.
     */
    public final List items = new ArrayList<>();

    public CarouselDecoration () {
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent) {
        float strokeWidth;
        Paint paint;

        // Read again on every draw, so this resource, not the constructor's 5, sets the width
        // actually used.
        strokeWidth = parent.getResources().getDimension(R.dimen.carousel_demo_small_item_size_min);
        paint = this.paint;
        paint.setStrokeWidth(strokeWidth);

        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            DebugLine item = (DebugLine) iterator.next();
            // Throws NullPointerException for a null entry; otherwise the entry's contents do not
            // change the line drawn.
            item.getClass();

            // Blend magenta towards blue with a fraction of 0
            float inverse = 1.0f - 0.0f;
            // With MAGENTA as 0xFFFF00FF each channel keeps its magenta value: alpha 255, red 255,
            // green 0, blue 255.
            float alpha = Color.alpha(Color.BLUE) * 0.0f + Color.alpha(Color.MAGENTA) * inverse;
            float red = Color.red(Color.BLUE) * 0.0f + Color.red(Color.MAGENTA) * inverse;
            float green = Color.green(Color.BLUE) * 0.0f + Color.green(Color.MAGENTA) * inverse;
            float blue = Color.blue(Color.BLUE) * 0.0f + Color.blue(Color.MAGENTA) * inverse;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // The parent must use a CarouselLayoutManager or the cast throws. When isHorizontal()
            // holds the line runs at x = 0 from the helper's parentTop() to parentBottom();
            // otherwise at y = 0 from parentLeft() to parentRight().
            if (((CarouselLayoutManager) parent.getLayoutManager()).isHorizontal()) {
                canvas.drawLine(0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.parentTop(), 0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.parentBottom(), paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.parentLeft(), 0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.parentRight(), 0.0f, paint);
            }
        }
    }
}
