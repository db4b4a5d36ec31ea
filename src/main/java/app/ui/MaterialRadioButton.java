/*
 * A Material-styled radio button that takes its button tint from styled attributes. Index 0 sets
 * an explicit tint, and index 1 enables theme-derived colors. When theme colors are on and no tint
 * is set at attach time, it builds a four-state ColorStateList once from theme attributes and
 * caches it in a field.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.renreria.alarmclock.R;

import app.alarm.styleables.StyleableIds;

import materialutils.MaterialUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.internal.ThemeEnforcement;
import androidx.core.widget.CompoundButtonCompat;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton {
	/**
	 * Each row is a state set paired by position with the four colors built in
	 * getMaterialThemeColorsTintList. A negative entry requires that state to be absent, and the
	 * first matching row wins.
	 */
	public final static int[][] _stateColors = new int[][]{
			new int[]{16842910, 16842912},
			new int[]{16842910, -16842912},
			new int[]{-16842910, 16842912},
			new int[]{-16842910, -16842912}
	};
	public ColorStateList $materialButtonColorStateList;
	public boolean useMaterialThemeColors;

	public MaterialRadioButton(final Context context, final AttributeSet attrs) {
		super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle,
				R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
		Context context_ = this.getContext();
		TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(
				context_, attrs, StyleableIds.attrSet16, R.attr.radioButtonStyle,
				R.style.Widget_MaterialComponents_CompoundButton_RadioButton
		);
		// An explicit tint from attribute index 0 is applied immediately. This later causes
		// onAttachedToWindow to skip the theme colors.
		if (attributes.hasValue(0)) {
			CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context_, attributes, 0));
		}

		this.useMaterialThemeColors = attributes.getBoolean(1, false);
		attributes.recycle();
	}

	private final ColorStateList getMaterialThemeColorsTintList() {
		// The list is built on first use and reused while the field is non-null, so later theme
		// changes do not rebuild it.
		if (this.$materialButtonColorStateList == null) {
			int activatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
			int onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
			int surfaceColor = MaterialColors.getColor(this, R.attr.colorSurface);
			// Each state color comes from MaterialUtils.layer with an alpha over the surface
			// color: 1.0 with the activated color, 0.54 with onSurface, and 0.38 with onSurface
			// for both entries that follow.
			int checkedColor = MaterialUtils.layer(1.0F, surfaceColor, activatedColor);
			int uncheckedColor = MaterialUtils.layer(0.54F, surfaceColor, onSurfaceColor);
			int disabledCheckedColor = MaterialUtils.layer(0.38F, surfaceColor, onSurfaceColor);
			int disabledUncheckedColor = MaterialUtils.layer(0.38F, surfaceColor, onSurfaceColor);
			this.$materialButtonColorStateList = new ColorStateList(
					_stateColors,
					new int[]{checkedColor, uncheckedColor, disabledCheckedColor, disabledUncheckedColor}
			);
		}

		return this.$materialButtonColorStateList;
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Skipped when CompoundButtonCompat.getButtonTintList(this) is non-null, so a value already present is kept.
		if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
			this.setUseMaterialThemeColors(true);
		}

	}

	public void setUseMaterialThemeColors(final boolean useMaterialThemeColors) {
		this.useMaterialThemeColors = useMaterialThemeColors;
		// Passing false clears the button tint to null instead of restoring an earlier one.
		ColorStateList tint = this.useMaterialThemeColors ? this.getMaterialThemeColorsTintList() : null;
		CompoundButtonCompat.setButtonTintList(this, tint);
	}
}
