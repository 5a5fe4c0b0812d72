package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

/** Stand-in for the Material library's RippleUtils: RippleDrawable needs a non-null colour. */
public final class RippleColors {
    public static ColorStateList sanitize(ColorStateList color) {
        return color != null ? color : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
