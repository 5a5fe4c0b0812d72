/*
 * Drawable with two modes set by the constructor. Kind 0 wraps another Drawable and forwards
 * drawing, bounds, alpha, colour filter and opacity to it. Its size is read from that drawable's
 * bounds, and each call does nothing or returns 0 when the wrapped drawable is null. Kind 1 paints
 * the backgrounds of an ActionBarContainer according to its split and stacked flags, and it
 * ignores alpha and colour filter.
 */
package app.main;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class DrawableWrapper extends Drawable {
    public final int kind;

    public final Object wrapped;

    public DrawableWrapper(Drawable drawable, int width, int height) {
        kind = 0;

        // kind and wrapped are set before the setBounds call below because the override reads
        // both; called earlier, the bounds would not reach the wrapped drawable.
        wrapped = drawable;
        // (d, 48, 24) gives a 48x24 box, copied to d as well.
        setBounds(0, 0, width, height);
    }

    public DrawableWrapper(ActionBarContainer abc) {
        kind = 1;

        // No bounds are set here; kind 1 keeps whatever bounds the caller gives later.
        this.wrapped = abc;
    }

    @Override
    public final void draw(Canvas canvas) {
        switch (kind) {
            case 0:
                Drawable target = (Drawable) wrapped;
                if (target != null) target.draw(canvas);
                return;
            default:
                ActionBarContainer container = (ActionBarContainer) wrapped;
                // When the bar is split only the split background is drawn. Otherwise the background
                // is drawn, then the stacked background on top when the bar is stacked.
                if (container.isSplit) {
                    Drawable d;
                    if ((d = container.splitBackground) != null) d.draw(canvas);
                } else {
                    Drawable d;
                    if ((d = container.background) != null) d.draw(canvas);
                    if ((d = container.stackedBackground) != null && container.isStacked) d.draw(canvas);
                }
                return;
        }
    }

    @Override
    public int getIntrinsicHeight() {
        switch (kind) {
            case 0:
                // Uses the wrapped drawable's current bounds, not its own intrinsic size: after
                // setBounds(0, 0, 48, 24) this returns 24.
                return wrapped != null ? ((Drawable)wrapped).getBounds().height() : 0;
            default:
                return super.getIntrinsicHeight();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        switch (kind) {
            case 0:
                return wrapped != null ? ((Drawable)wrapped).getBounds().width() : 0;
            default:
                return super.getIntrinsicWidth();
        }
    }

    @Override
    public final int getOpacity() {
        switch (kind) {
            case 0:
                return wrapped != null ? ((Drawable)wrapped).getOpacity() : 0;
            default:
                // Kind 1 reports 0 whatever the container's backgrounds are.
                return 0;
        }
    }

    @Override
    public void getOutline(Outline outline) {
        switch (kind) {
            case 0:
                super.getOutline(outline);
                return;
            default:
                ActionBarContainer container = (ActionBarContainer) wrapped;

                // Only the background that draw paints first is used: the split one when split,
                // else the normal one. The stacked background never shapes the outline, and a null
                // background leaves outline untouched.
                if (container.isSplit) {
                    if (container.splitBackground == null) return;
                    container.splitBackground.getOutline(outline);
                } else if (container.background != null) {
                    container.background.getOutline(outline);
                    return;
                }
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        switch (kind) {
            case 0:
                if (wrapped != null) ((Drawable)wrapped).setAlpha(alpha);
                return;
            default:
                return;
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        switch (kind) {
            case 0:
                // The wrapper's own bounds are stored too, so getBounds on either object agrees.
                super.setBounds(left, top, right, bottom);

                if (wrapped != null) ((Drawable)wrapped).setBounds(left, top, right, bottom);
                return;
            default:
                super.setBounds(left, top, right, bottom);
                return;
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        switch (kind) {
            case 0:
                if (wrapped != null) ((Drawable)wrapped).setColorFilter(colorFilter);
                return;
            default:
                return;
        }
    }
}
