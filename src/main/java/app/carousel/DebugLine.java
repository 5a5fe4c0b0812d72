package app.carousel;

/** One debug line of CarouselDecoration; it carries no data, so it is only a type. */
public final class DebugLine {}
