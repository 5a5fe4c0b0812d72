package app.carousel;

/** One debug line of CarouselDecoration; its list holds none, so it is only a type. */
public final class DebugLine {}
