package shape;

import android.content.Context;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * material's MaterialShapeDrawable with its stroke state, the elevation overlay set up from a
 * context, and a public onStateChange.
 */
public class ShapedDrawable extends MaterialShapeDrawable {
    public final ShapeDrawableState state = new ShapeDrawableState();

    public ShapedDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    public final void initWithContext(Context context) {
        initializeElevationOverlay(context);
    }

    public final void updateElevation(int elevation) {
        setElevation(elevation);
    }

    @Override
    public boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }
}
