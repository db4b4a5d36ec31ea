package shape;

import android.content.res.ColorStateList;

/**
 * The stroke of a ShapedDrawable.
 */
public final class ShapeDrawableState {
    public float strokeWidth;
    public ColorStateList strokeColor;
}
