/*
 * Unlike DrawableCompat, no fallback below API 21.
 */
package tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Stand-in for AndroidX DrawableCompat's tint calls. */
public final class DrawableTint {
    public static void setTintList(Drawable d, ColorStateList tint) {
        d.setTintList(tint);
    }

    public static void setTintMode(Drawable d, PorterDuff.Mode mode) {
        d.setTintMode(mode);
    }

    public static void setTint(Drawable d, int color) {
        d.setTint(color);
    }
}
