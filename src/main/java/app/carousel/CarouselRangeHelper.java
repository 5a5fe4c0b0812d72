package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Each edge method returns the kind 0 result or the result for any other kind.
 */
public final class CarouselRangeHelper extends CarouselEdges {
    public final int kind;
    public final CarouselLayoutManager layoutManager;

    public CarouselRangeHelper(CarouselLayoutManager l, int type) {
        // Type 1 passes 0 to the superclass and any other type passes 1: type 0 gives super(1, 0).
        super(type == 1 ? 0 : 1, 0);
        kind = type;
        layoutManager = l;
    }

    @Override
    public final int parentBottom() {
        switch(kind) {
            case 0:
                return layoutManager.height;
            default:
                // For non-zero kinds the bottom edge is the height minus the bottom padding.
                return layoutManager.height - layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int parentLeft() {
        switch(kind) {
            case 0:
                return layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    @Override
    public final int parentRight() {
        switch(kind) {
            case 0:
                // Only kind 0 subtracts the right padding from the width for the right edge.
                return layoutManager.width - layoutManager.getPaddingRight();
            default:
                return layoutManager.width;
        }
    }

    @Override
    public final int parentStart() {
        switch(kind) {
            case 0:
                return 0;
            default:
                // For non-zero kinds start is the width when the layout is right to left, else 0.
                if (layoutManager.isLayoutRtl()) return layoutManager.width;
            return 0;
        }
    }

    @Override
    public final int parentTop() {
        switch(kind) {
            case 0:
                return 0;
            default:
                return layoutManager.getPaddingTop();
        }
    }
}
