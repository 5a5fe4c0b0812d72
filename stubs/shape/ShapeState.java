package shape;

import android.content.res.ColorStateList;

/** Stand-in for MaterialShapeDrawable's drawable state: the stroke. */
public final class ShapeState {
    public float strokeWidth;
    public ColorStateList strokeColor;
}
