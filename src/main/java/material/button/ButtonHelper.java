/*
 * Builds and updates a shaped background for a MaterialButton: a surface shape below a main shape,
 * inset by four margins and wrapped in a RippleDrawable whose mask is a third shape.
 * updateBackground creates and installs that structure. The getters pull the shapes back out by
 * layer index, so they return null until updateBackground has run. setShapeAppearance and
 * updateTint change the existing shapes, while updatePadding rebuilds the whole background when
 * insets change.
 */
package material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.ButtonBackgrounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.renreria.alarmclock.R;

import shape.ShapeDrawableState;
import shape.ShapedDrawable;

import com.google.android.material.color.MaterialColors;

public final class ButtonHelper {
  public final MaterialButton button;
  /**
   * Shape model every new shape starts from; setShapeAppearance updates it so later rebuilds keep
   * it.
   */
  public ShapeAppearanceModel shapeAppearance;
  /**
   * Insets handed to the InsetDrawable; top and bottom also feed the padding in updatePadding.
   */
  public int insetLeft;
  public int insetBottom;
  public int insetRight;
  public int insetTop;
  public ColorStateList backgroundTint;
  public PorterDuff.Mode backgroundTintMode;
  public ColorStateList rippleColor;
  public ColorStateList strokeColor;
  public int strokeWidth;
  /**
   * Used as the stroke width of both the main and the surface shape.
   */
  public int cornerRadius;
  public int iconTint;
  public boolean useSurfaceColor = false;
  public RippleDrawable rippleDrawable;
  public ShapedDrawable maskDrawable;
  public boolean checkable;
  /**
   * While set, updatePadding stores new insets and fixes the padding without rebuilding the
   * background.
   */
  public boolean updatingInsets = false;
  public boolean pendingRecompute = false;

  public ButtonHelper(final MaterialButton button, final ShapeAppearanceModel shapeAppearanceModel) {
    this.button = button;
    this.shapeAppearance = shapeAppearanceModel;
  }

  /**
   * RippleDrawable adds its content as layer 0 and its mask as layer 1, so with the drawable built
   * by updateBackground this returns the mask shape; a third layer, when present, is returned
   * instead.
   */
  public final Shapeable getInnerShapeDrawable() {
    LayerDrawable layerDrawable = this.rippleDrawable;
    if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
      return null;
    }
    if (this.rippleDrawable.getNumberOfLayers() > 2) {
      return (Shapeable) this.rippleDrawable.getDrawable(2);
    }
    return (Shapeable) this.rippleDrawable.getDrawable(1);
  }

  // Inside the inset layer, index 1 holds the main shape and index 0 the surface layer.
  public final ShapedDrawable getShapeDrawable(final boolean forceCheckedState) {
    // The casts rely on the layer structure updateBackground builds, and true picks the surface
    // layer.
    LayerDrawable layerDrawable = this.rippleDrawable;
    if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
      return null;
    }
    return (ShapedDrawable) ((LayerDrawable) ((InsetDrawable)
            this.rippleDrawable.getDrawable(0))
            .getDrawable())
        .getDrawable(!forceCheckedState ? 1 : 0);
  }

  /**
   * The model is stored first so the next updateBackground uses it, then applied to whichever
   * existing shapes are present.
   */
  public final void setShapeAppearance(final ShapeAppearanceModel shapeAppearanceModel) {
    this.shapeAppearance = shapeAppearanceModel;
    if (this.getShapeDrawable(false) != null)
      this.getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
    if (this.getShapeDrawable(true) != null)
      this.getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
    if (this.getInnerShapeDrawable() != null)
      this.getInnerShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
  }

  /**
   * Moves the top and bottom insets while keeping the content in place by changing the padding by
   * the difference between new and old insets. Example: padding top 10, old inset 6 and new inset
   * 4 give padding 8.
   */
  public final void updatePadding(final int top, final int bottom) {
    MaterialButton materialButton = this.button;
    int paddingStart =
        ViewCompat.getPaddingStart(materialButton);
    int paddingTop = materialButton.getPaddingTop();
    int paddingEnd =
        ViewCompat.getPaddingEnd(materialButton);
    int paddingBottom = materialButton.getPaddingBottom();
    int currentInsetTop = this.insetTop;
    int currentInsetBottom = insetBottom;
    // New insets are stored before the rebuild so the InsetDrawable gets them; the old ones were
    // read above for the padding difference.
    this.insetBottom = bottom;
    this.insetTop = top;
    if (!updatingInsets) {
      updateBackground();
    }
    ViewCompat.setPaddingRelative(
        materialButton,
        paddingStart,
        (paddingTop + top) - currentInsetTop,
        paddingEnd,
        (paddingBottom + bottom) - currentInsetBottom);
  }

  /**
   * Replaces the whole background, so anything set on the old drawables is lost unless it comes
   * from these fields.
   */
  public final void updateBackground() {
    ShapedDrawable materialShapeDrawable = new ShapedDrawable(this.shapeAppearance);
    MaterialButton materialButton = this.button;
    materialShapeDrawable.initWithContext(materialButton.getContext());
    DrawableCompat.setTintList(materialShapeDrawable, this.backgroundTint);
    PorterDuff.Mode mode = this.backgroundTintMode;
    if (mode != null) {
      DrawableCompat.setTintMode(materialShapeDrawable, mode);
    }
    float f = this.cornerRadius;
    ColorStateList colorStateList = this.rippleColor;
    // The main shape takes cornerRadius as stroke width and rippleColor as stroke color; its state
    // change is re-run only when the color reference differs.
    materialShapeDrawable.state.strokeWidth = f;
    materialShapeDrawable.invalidateSelf();
    ShapeDrawableState materialShapeDrawableState = materialShapeDrawable.state;
    if (materialShapeDrawableState.strokeColor != colorStateList) {
      materialShapeDrawableState.strokeColor = colorStateList;
      materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
    }
    ShapedDrawable materialShapeDrawable2 = new ShapedDrawable(this.shapeAppearance);
    // The surface shape is tinted fully transparent and stroked in colorSurface, or 0 when
    // useSurfaceColor is off.
    materialShapeDrawable2.setTint(0);
    float f2 = this.cornerRadius;
    int surfaceColor =
        useSurfaceColor
            ? MaterialColors.getColor(
                materialButton, R.attr.colorSurface)
            : 0;
    materialShapeDrawable2.state.strokeWidth = f2;
    materialShapeDrawable2.invalidateSelf();
    ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
    ShapeDrawableState materialShapeDrawableState2 = materialShapeDrawable2.state;
    if (materialShapeDrawableState2.strokeColor != valueOf) {
      materialShapeDrawableState2.strokeColor = valueOf;
      materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
    }
    this.maskDrawable = new ShapedDrawable(shapeAppearance);
    // The mask is tinted -1, opaque white, so ripples are clipped to the shape.
    DrawableCompat.setTint(
        maskDrawable,
        -1);
    // Array order puts the surface shape at index 0 under the main shape at index 1, which
    // getShapeDrawable relies on.
    LayerDrawable layerDrawable =
        new LayerDrawable(
            new Drawable[] {
              materialShapeDrawable2,
              materialShapeDrawable,
            });
    InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
    ColorStateList sanitizeRippleDrawableColor = RippleUtils.sanitizeRippleDrawableColor(strokeColor);
    this.rippleDrawable =
        new RippleDrawable(sanitizeRippleDrawableColor, insetDrawable, maskDrawable);
    ButtonBackgrounds.setInternalBackground(materialButton, rippleDrawable);
    ShapedDrawable materialShapeDrawable5 = getShapeDrawable(false);
    if (materialShapeDrawable5 != null) {
      // iconTint is passed to the main shape's elevation update.
      materialShapeDrawable5.updateElevation(iconTint);
    }
  }

  /**
   * Reapplies stroke width and stroke colors to the existing shapes without rebuilding. The
   * surface shape is touched only when the main one exists, and nothing happens before
   * updateBackground.
   */
  public final void updateTint() {
    ShapedDrawable materialShapeDrawable = getShapeDrawable(false);
    ShapedDrawable materialShapeDrawable2 = getShapeDrawable(true);
    if (materialShapeDrawable != null) {
      float f = this.cornerRadius;
      ColorStateList colorStateList = this.rippleColor;
      materialShapeDrawable.state.strokeWidth = f;
      materialShapeDrawable.invalidateSelf();
      ShapeDrawableState materialShapeDrawableState = materialShapeDrawable.state;
      if (materialShapeDrawableState.strokeColor != colorStateList) {
        materialShapeDrawableState.strokeColor = colorStateList;
        materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
      }
      if (materialShapeDrawable2 != null) {
        float f2 = this.cornerRadius;
        int colorSurface =
            useSurfaceColor
                ? MaterialColors.getColor(
                    button,
                    R.attr.colorSurface)
                : 0;
        materialShapeDrawable2.state.strokeWidth = f2;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(colorSurface);
        ShapeDrawableState materialShapeDrawableState2 = materialShapeDrawable2.state;
        if (materialShapeDrawableState2.strokeColor != valueOf) {
          materialShapeDrawableState2.strokeColor = valueOf;
          materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }
      }
    }
  }
}
