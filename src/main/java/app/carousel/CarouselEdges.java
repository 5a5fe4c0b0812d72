/*
 * Holds an orientation and an offset, and leaves each subclass to report the parent's top, bottom,
 * left, right and start edges; it computes nothing itself.
 */
package app.carousel;

/** The parent edges a carousel lays its items out between, for one orientation. */
public abstract class CarouselEdges {
    /** 0 horizontal, 1 vertical. */
    public final int orientation;
    public final int offset;

    public CarouselEdges(int orientation, int offset) {
        this.orientation = orientation;
        this.offset = offset;
    }

    public abstract int parentTop();

    public abstract int parentBottom();

    public abstract int parentLeft();

    public abstract int parentRight();

    public abstract int parentStart();
}
