package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.renreria.alarmclock.R;

import app.alarm.styleables.StyleableIds;

import k0.c_2;

import textappearance.b_2;

public final class MaterialRadioButton extends AppCompatRadioButton {
	/**
	 * ColorStateList uses the first row that matches, so the color array built below must keep
	 * this same order.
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
		super(n3.a_2.W(context, attrs, R.attr.radioButtonStyle,
				R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
		// Attributes are read through the view's own context, which may differ from the
		// constructor argument.
		Context context_ = this.getContext();
		TypedArray attributes = b_2.Z(
				context_, attrs, StyleableIds.attrSet16, R.attr.radioButtonStyle,
				R.style.Widget_MaterialComponents_CompoundButton_RadioButton
		);
		// Index 0 is applied only when present, so an unset attribute leaves the default.
		if (attributes.hasValue(0)) {
			c_2.c(this, b_2.F(context_, attributes, 0));
		}

		// Defaults to false when the attribute is absent.
		this.useMaterialThemeColors = attributes.getBoolean(1, false);
		// The TypedArray cannot be read after recycle, so this must stay after the last read.
		attributes.recycle();
	}

	private final ColorStateList getMaterialThemeColorsTintList() {
		// Built once and cached, so later theme changes are not picked up.
		if (this.$materialButtonColorStateList == null) {
			int activatedColor = b_2.E(this, R.attr.colorControlActivated);
			int onSurfaceColor = b_2.E(this, R.attr.colorOnSurface);
			int surfaceColor = b_2.E(this, R.attr.colorSurface);
			// Alpha values 1.0, 0.54 and 0.38. Both disabled entries use the same inputs, so they
			// come out equal.
			int checkedColor = b_2.W(1.0F, surfaceColor, activatedColor);
			int uncheckedColor = b_2.W(0.54F, surfaceColor, onSurfaceColor);
			int disabledCheckedColor = b_2.W(0.38F, surfaceColor, onSurfaceColor);
			int disabledUncheckedColor = b_2.W(0.38F, surfaceColor, onSurfaceColor);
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
		// Skipped when c_2.a(this) is non-null, so a value already present is kept.
		if (this.useMaterialThemeColors && c_2.a(this) == null) {
			this.setUseMaterialThemeColors(true);
		}

	}

	public void setUseMaterialThemeColors(final boolean useMaterialThemeColors) {
		this.useMaterialThemeColors = useMaterialThemeColors;
		// Passing false clears the list to null.
		ColorStateList tint = this.useMaterialThemeColors ? this.getMaterialThemeColorsTintList() : null;
		c_2.c(this, tint);
	}
}
