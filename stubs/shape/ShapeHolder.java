package shape;

/** Stand-in for the Material library's Shapeable: something drawn in a ShapeModel. */
public interface ShapeHolder {
    void setShapeAppearanceModel(ShapeModel model);
}
