package shape;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * material's ShapeAppearanceModel under its renamed name.
 */
public class ShapeModel extends ShapeAppearanceModel {
    public ShapeModel() {
    }
}
