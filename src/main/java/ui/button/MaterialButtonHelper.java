/*
 * Builds and updates a MaterialButton's background as a RippleDrawable. The ripple holds an
 * InsetDrawable around a two-layer stack of shaped drawables, plus a white mask. rebuildBackground
 * creates the whole stack from the current fields, and the other methods reach the existing layers
 * by fixed indices to change shape, stroke or padding without rebuilding. Callers set the public
 * fields first, then call rebuildBackground or updateButtonColors so they take effect.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.dnagda.elite.R;
import com.google.android.material.button.MaterialButton;

import ripple.RippleColors;
import shape.ShapeHolder;
import shape.ShapeModel;
import shape.ShapeState;
import shape.ShapedDrawable;
import tint.DrawableTint;
import util.CommonUtils;

/**
 * A helper to add/manipulate MaterialButton's unique attributes. To be used in {@link MaterialButton}.
 */
public final class MaterialButtonHelper {

    public final MaterialButton button;
    /**
     * Shape model shared by all three shaped drawables; updateShapeAppearance replaces it.
     */
    public ShapeModel shapeAppearance;

    public boolean useThemeColor = false;
    /**
     * While false, updatePadding rebuilds the whole background so new insets reach the
     * InsetDrawable.
     */
    public boolean hasLoadedBackground = false;

    /**
     * Applied as the InsetDrawable's bounds offsets when the background is built.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int strokeWidth, cornerRadius;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint, rippleColor, strokeColor;
    public RippleDrawable rippleDrawable;
    public int elevation;

    public boolean isToggleable = false;
    public boolean isEnabledFlag = true;
    /**
     * Used only by rebuildBackground and getter methods; null until the first rebuild.
     */
    public boolean checkedState;
    public ShapedDrawable maskDrawable;

    public MaterialButtonHelper(MaterialButton button, ShapeModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * rebuildBackground passes content and mask, giving two layers, so this returns layer 1, the
     * mask. A third layer, if one exists, is returned instead. Returns null before the first
     * rebuild.
     */
    public final ShapeHolder getInnerShapeDrawable() {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            return rippleDrawable.getNumberOfLayers() > 2
                    ? (ShapeHolder) rippleDrawable.getDrawable(2)
                    : (ShapeHolder) rippleDrawable.getDrawable(1);
        }
        return null;
    }

    /**
     * Layer 0 is the InsetDrawable whose LayerDrawable holds {foreground, background}. inner=false
     * returns index 1, the filled background, and inner=true returns index 0, the stroke-only
     * foreground. Returns null when no ripple exists yet.
     */
    public final ShapedDrawable getBackgroundDrawable(boolean inner) {
        return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0
            ? (ShapedDrawable)
                ((LayerDrawable) ((InsetDrawable)
                        rippleDrawable.getDrawable(0)).getDrawable())
                    .getDrawable(!inner ? 1 : 0)
            : null;
    }

    /**
     * The model is stored first so a later rebuild uses it. Each layer is updated only if it
     * exists, so calling this before any rebuild just stores it.
     */
    public final void updateShapeAppearance(ShapeModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getBackgroundDrawable(false) != null)
            getBackgroundDrawable(false).setShapeAppearanceModel(shapeAppearance);
        if (getBackgroundDrawable(true) != null)
            getBackgroundDrawable(true).setShapeAppearanceModel(shapeAppearance);
        if (getInnerShapeDrawable() != null)
            getInnerShapeDrawable().setShapeAppearanceModel(shapeAppearance);
    }

    /**
     * Padding is read before the insets change so it can be shifted by the inset difference.
     * Example: top padding 12, inset 6 changed to 10 gives 12 + 10 - 6 = 16.
     */
    public final void updatePadding(int newTop, int newBottom) {
        final int pLeft = button.getPaddingStart();
        final int pTop = button.getPaddingTop();
        final int pRight = button.getPaddingEnd();
        final int pBottom = button.getPaddingBottom();

        final int oldTop = insetTop;
        final int oldBottom = insetBottom;
        insetBottom = newBottom;
        insetTop = newTop;

        // The rebuild comes before setPaddingRelative so the InsetDrawable already uses the new
        // insets when the padding changes.
        if (!hasLoadedBackground)
            rebuildBackground();

        button.setPaddingRelative(pLeft, pTop + newTop - oldTop, pRight, pBottom + newBottom - oldBottom);
    }


    /**
     * Builds a new drawable stack from the current fields and installs it, replacing
     * rippleDrawable and maskDrawable. It must run after the shape, tint, stroke, inset and ripple
     * fields are set.
     */
    public final void rebuildBackground() {
        ShapedDrawable _background = new ShapedDrawable(shapeAppearance);
        _background.initializeElevationOverlay(button.getContext());
        // The background tint gives the filled colour; tintMode is applied only when one is set.
        DrawableTint.setTintList(_background, backgroundTint);

        if (tintMode != null)
            DrawableTint.setTintMode(_background, tintMode);

        // stroke width and colour of the background layer
        _background.drawableState.strokeWidth = strokeWidth;
        // invalidateSelf redraws with the new stroke width.
        _background.invalidateSelf();
        ShapeState backgroundState = _background.drawableState;
        // The stroke colour is compared by reference. onStateChange runs only when it actually
        // changes, so the new colour is resolved against the current drawable state.
        if (backgroundState.strokeColor != strokeColor) {
            backgroundState.strokeColor = strokeColor;
            _background.onStateChange(_background.getState());
        }

        ShapedDrawable _foreground = new ShapedDrawable(shapeAppearance);
        // The surface layer gets a transparent fill, so it only draws its stroke.
        _foreground.setTint(Color.TRANSPARENT);

        // stroke width and colour of the surface layer
        int foregroundStroke = useThemeColor ? CommonUtils.resolveColor(button, R.attr.colorStroke) : Color.TRANSPARENT;
        _foreground.drawableState.strokeWidth = strokeWidth;
        _foreground.invalidateSelf();
        ColorStateList foregroundColor = ColorStateList.valueOf(foregroundStroke);
        ShapeState foregroundState = _foreground.drawableState;
        if (foregroundState.strokeColor != foregroundColor) {
            foregroundState.strokeColor = foregroundColor;
            _foreground.onStateChange(_foreground.getState());
        }

        maskDrawable = new ShapedDrawable(shapeAppearance);
        // The mask limits where the ripple draws.
        DrawableTint.setTint(maskDrawable, Color.WHITE);

        // LayerDrawable draws index 0 first, so the stroke-only surface layer sits beneath the
        // filled background. The insets shrink both layers inside the button bounds.
        rippleDrawable = new RippleDrawable(
                RippleColors.sanitize(rippleColor),
                new InsetDrawable(new LayerDrawable(new Drawable[] { _foreground, _background }),
                    insetLeft,
                    insetTop,
                    insetRight,
                    insetBottom),
                maskDrawable
        );

        // Installed before the lookup below, because getBackgroundDrawable reads the
        // rippleDrawable field assigned just above.
        button.setInternalBackground(rippleDrawable);

        ShapedDrawable backgroundDrawable = getBackgroundDrawable(false);
        if (backgroundDrawable != null) {
            backgroundDrawable.setElevation(elevation);
            // Copying the button's drawable state makes the new layer show the current pressed,
            // checked or enabled appearance right away.
            backgroundDrawable.setState(button.getDrawableState());
        }
    }

    /**
     * Reapplies stroke width and colours to the existing layers without rebuilding. It does
     * nothing when no background has been built, and skips the surface layer if it is absent.
     */
    public final void updateButtonColors() {
        ShapedDrawable backgroundDrawable = getBackgroundDrawable(false);
        ShapedDrawable foregroundDrawable = getBackgroundDrawable(true);

        if (backgroundDrawable == null)
            return;

        backgroundDrawable.drawableState.strokeWidth = strokeWidth;
        backgroundDrawable.invalidateSelf();
        ShapeState backgroundState = backgroundDrawable.drawableState;
        // Same reference comparison as in rebuildBackground: state is re-resolved only when the
        // colour list object changes.
        if (backgroundState.strokeColor != strokeColor) {
            backgroundState.strokeColor = strokeColor;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }

        if (foregroundDrawable != null) {
            // Uses the same theme-or-transparent rule as rebuildBackground, so both paths produce
            // matching surface strokes.
            int foregroundStroke = useThemeColor ? CommonUtils.resolveColor(button, R.attr.colorStroke) : Color.TRANSPARENT;
            foregroundDrawable.drawableState.strokeWidth = strokeWidth;
            foregroundDrawable.invalidateSelf();
            ColorStateList foregroundColor = ColorStateList.valueOf(foregroundStroke);
            ShapeState foregroundState = foregroundDrawable.drawableState;
            if (foregroundState.strokeColor != foregroundColor) {
                foregroundState.strokeColor = foregroundColor;
                foregroundDrawable.onStateChange(foregroundDrawable.getState());
            }
        }
    }
}
