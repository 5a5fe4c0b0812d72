package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** Stand-in for the Material library's MaterialShapeDrawable: fills its shape with the tint and strokes it. */
public class ShapedDrawable extends Drawable implements ShapeHolder {
    public final ShapeState drawableState = new ShapeState();
    public final Paint fill = new Paint(), stroke = new Paint();
    public ShapeModel model;
    public ColorStateList tint;
    public float elevation;

    public ShapedDrawable(ShapeModel model) {
        this.model = model;
        stroke.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void setShapeAppearanceModel(ShapeModel model) {
        this.model = model;
        invalidateSelf();
    }

    /** The stand-in draws no elevation overlay. */
    public void initializeElevationOverlay(Context context) {
    }

    public void setElevation(float elevation) {
        // This stub only stores the elevation and draw never uses it, while MaterialShapeDrawable
        // draws a shadow and elevation overlay from it.
        this.elevation = elevation;
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.tint = tint;
        onStateChange(getState());
    }

    @Override
    public boolean isStateful() {
        return tint != null && tint.isStateful() || drawableState.strokeColor != null && drawableState.strokeColor.isStateful();
    }

    /** Picks the fill and stroke colours for the state. */
    @Override
    public boolean onStateChange(int[] state) {
        ColorStateList s = drawableState.strokeColor;
        int f = tint != null ? tint.getColorForState(state, tint.getDefaultColor()) : 0;
        int c = s != null ? s.getColorForState(state, s.getDefaultColor()) : 0;
        boolean changed = f != fill.getColor() || c != stroke.getColor();
        fill.setColor(f);
        stroke.setColor(c);
        invalidateSelf();
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF r = new RectF(getBounds());
        float radius = model.cornerRadius, w = drawableState.strokeWidth;
        canvas.drawRoundRect(r, radius, radius, fill);
        stroke.setStrokeWidth(w);
        r.inset(w / 2, w / 2);
        if (w > 0)
            canvas.drawRoundRect(r, radius, radius, stroke);
    }

    @Override
    public void setAlpha(int alpha) {
        // In this stub only the fill takes the alpha, while MaterialShapeDrawable applies it to
        // both fill and stroke.
        fill.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        fill.setColorFilter(filter);
        stroke.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
