package shape;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * A drawable whose shape can be replaced.
 */
public interface ShapeHolder {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
