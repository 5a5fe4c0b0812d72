package com.google.android.material.carousel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.CarouselEdges;
import app.carousel.CarouselRangeHelper;
import app.carousel.CarouselSmoothScroller;

/** Stand-in for the Material library's CarouselLayoutManager: orientation, parent edges and smooth scroller. */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;
    public CarouselEdges orientationHelper;

    public CarouselLayoutManager(int orientation) {
        this.orientation = orientation;
        orientationHelper = new CarouselRangeHelper(this, orientation == RecyclerView.HORIZONTAL ? 1 : 0);
    }

    public boolean isHorizontal() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    public boolean isLayoutRtl() {
        return recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** The scroller smoothScrollToPosition would start. */
    public CarouselSmoothScroller smoothScroller(Context context) {
        // This stub only builds the scroller; unlike CarouselLayoutManager.smoothScrollToPosition,
        // nothing here sets its target position or starts it.
        return new CarouselSmoothScroller(this, context);
    }
}
