/*
 * Forwards to Material Components helpers: colour layering goes through MaterialColors and
 * text-field icon handling through TextInputLayouts. No state is kept; each method makes one call.
 */
package materialutils;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayouts;

/**
 * Material's colour layering and text-field icon helpers.
 */
public final class MaterialUtils {
    private MaterialUtils() {
    }

    /** MaterialColors.layer: overlay at the given alpha over background. */
    public static int layer(float overlayAlpha, int backgroundColor, int overlayColor) {
        // The alpha comes first here but last in MaterialColors.layer, so the arguments are
        // reordered; an overlayAlpha of 0.5 gives a colour halfway between the two.
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }

    /** IconHelper.setIconOnLongClickListener. */
    public static void setIconOnLongClickListener(CheckableImageButton iconView, View.OnLongClickListener listener) {
        TextInputLayouts.setIconOnLongClickListener(iconView, listener);
    }

    /** IconHelper.applyIconTint. */
    public static void applyIconTint(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tint,
            PorterDuff.Mode mode) {
        // Tints iconView for layout with the given tint list and blend mode.
        TextInputLayouts.applyIconTint(layout, iconView, tint, mode);
    }

    /** IconHelper.refreshIconDrawableState. */
    public static void refreshIconDrawableState(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tint) {
        TextInputLayouts.refreshIconDrawableState(layout, iconView, tint);
    }
}
