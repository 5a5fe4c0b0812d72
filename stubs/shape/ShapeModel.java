package shape;

/** Stand-in for the Material library's ShapeAppearanceModel: a rounded rectangle's corner radius. */
public final class ShapeModel {
    public final float cornerRadius;

    public ShapeModel(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
