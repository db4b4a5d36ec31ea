package material.button;

import shape.CornerValue;
import shape.FixedCornerSize;

public final class CornerShapes {
  /**
   * Shared zero-size corner.
   */
  public static final FixedCornerSize ZERO_CORNER =
      new FixedCornerSize(0f);
  public final CornerValue topLeftCorner;
  public final CornerValue topRightCorner;
  public final CornerValue bottomLeftCorner;
  public final CornerValue bottomRightCorner;

  /**
   * The parameter order is topLeft, bottomRight, topRight, bottomLeft, not clockwise; callers must
   * match it.
   */
  public CornerShapes(
      final CornerValue topLeft,
      final CornerValue bottomRight,
      final CornerValue topRight,
      final CornerValue bottomLeft) {
    this.topLeftCorner = topLeft;
    this.topRightCorner = topRight;
    this.bottomLeftCorner = bottomLeft;
    this.bottomRightCorner = bottomRight;
  }
}
