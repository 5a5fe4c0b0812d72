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
                return layoutManager.o;
            default:
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) this.layoutManager;
                // For non-zero kinds the bottom edge is layoutManager.o minus D().
                return layoutManager.o - layoutManager.D();
        }
    }

    @Override
    public final int parentLeft() {
        switch(kind) {
            case 0:
                return layoutManager.E();
            default:
                return 0;
        }
    }

    @Override
    public final int parentRight() {
        switch(kind) {
            case 0:
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) this.layoutManager;
                // Only kind 0 subtracts F() from n for the right edge.
                return layoutManager.n - layoutManager.F();
            default:
                return this.layoutManager.n;
        }
    }

    @Override
    public final int parentStart() {
        switch(kind) {
            case 0:
                return 0;
            default:
                // For non-zero kinds start is n when B0() is true, else 0.
                if (((CarouselLayoutManager) this.layoutManager).B0() != false) return ((CarouselLayoutManager) this.layoutManager).n;
            return 0;
        }
    }

    @Override
    public final int parentTop() {
        switch(kind) {
            case 0:
                return 0;
            default:
                return layoutManager.G();
        }
    }
}
