/*
 * Smooth scroller whose behaviour is fixed by the constructor used: the one taking a
 * CarouselLayoutManager sets mode 0, and the context-only one sets mode 1. Mode 0 reports zero
 * offsets and a null scroll vector but keeps LinearScroller's speed. Mode 1 keeps LinearScroller's
 * offsets and vector and only replaces the speed per pixel.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import recycler.LinearScroller;

public final class CarouselSmoothScroller extends LinearScroller {

    public final int mode;

    public CarouselSmoothScroller(CarouselLayoutManager l, Context cxt) {
        super(cxt);
        mode = 0;
    }

    public CarouselSmoothScroller(Context cxt) {
        super(cxt);
        mode = 1;
    }

    @Override
    public int horizontalOffset(View targetView, int viewEnd) {
        switch (mode) {
            case 0:
                return 0;
            default:
                return super.horizontalOffset(targetView,viewEnd);
        }
    }

    @Override
    public int verticalOffset(View targetView, int viewEnd) {
        switch (mode) {
            case 0:
                return 0;
            default:
                return super.verticalOffset(targetView,viewEnd);
        }
    }

    @Override
    public float speedPerPixel(DisplayMetrics displayMetrics) {
        switch (mode) {
            case 1:
                // At a densityDpi of 400 this gives 100 / 400 = 0.25.
                return 100.0f / (float) displayMetrics.densityDpi;
            default:
        }
        return super.speedPerPixel(displayMetrics);
    }

    @Override
    public PointF scrollVector(int targetPosition) {
        switch (mode) {
            case 0:
                return null;
            default:
                return super.scrollVector(targetPosition);
        }
    }
}
