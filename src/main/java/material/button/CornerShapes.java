/*
 * Value holder for the four corner sizes of a shape, with a shared zero-size corner.
 */
package material.button;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class CornerShapes {
  public static final AbsoluteCornerSize ZERO_CORNER =
      new AbsoluteCornerSize(0f);
  public final CornerSize topLeftCorner;
  public final CornerSize topRightCorner;
  public final CornerSize bottomLeftCorner;
  public final CornerSize bottomRightCorner;

  /**
   * Arguments come in the order top-left, bottom-right, top-right, bottom-left, unlike the fields,
   * so callers must pass them in that order.
   */
  public CornerShapes(
      final CornerSize topLeft,
      final CornerSize bottomRight,
      final CornerSize topRight,
      final CornerSize bottomLeft) {
    this.topLeftCorner = topLeft;
    this.topRightCorner = topRight;
    this.bottomLeftCorner = bottomLeft;
    this.bottomRightCorner = bottomRight;
  }
}
