package materialutils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayouts;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * Material's colour, resource, theme and text-field icon helpers.
 */
public final class MaterialUtils {
    private MaterialUtils() {
    }

    /** MaterialColors.layer: overlay at the given alpha over background. */
    public static int layer(float overlayAlpha, int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }

    public static boolean isFontScaleAtLeast1_3(Context context) {
        return MaterialResources.isFontScaleAtLeast1_3(context);
    }

    public static ColorStateList getColorStateList(Context context, TintTypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return ViewUtils.parseTintMode(value, defaultMode);
    }

    public static Context wrapThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes);
    }

    /** IconHelper.setIconOnLongClickListener. */
    public static void setIconOnLongClickListener(CheckableImageButton iconView, View.OnLongClickListener listener) {
        TextInputLayouts.setIconOnLongClickListener(iconView, listener);
    }

    /** IconHelper.applyIconTint. */
    public static void applyIconTint(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tint,
            PorterDuff.Mode mode) {
        TextInputLayouts.applyIconTint(layout, iconView, tint, mode);
    }

    /** IconHelper.refreshIconDrawableState. */
    public static void refreshIconDrawableState(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tint) {
        TextInputLayouts.refreshIconDrawableState(layout, iconView, tint);
    }
}
