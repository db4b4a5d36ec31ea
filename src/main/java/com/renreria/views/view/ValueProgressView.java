/*
 * A circular indicator that draws a faint full ring and then an arc clockwise from the top
 * covering value percent of the circle. Inside the ring it draws either the value as text or a
 * centered drawable. A single Paint serves the ring, the arc and the text, and its color and style
 * are switched between these steps. Each setter stores its field and calls invalidate, so onDraw
 * always reads the current fields.
 */
package com.renreria.views.view;

import androidx.core.graphics.ColorUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.renreria.alarmclock.R;

public final class ValueProgressView extends View
{
	public ValueProgressView(Context context, AttributeSet attrs) {
		super(context, attrs, 0, 0);
		Paint paint_ = new Paint();
		paint_.setStyle(Paint.Style.STROKE);
		paint_.setStrokeCap(Paint.Cap.ROUND);
		// The paint and the strokeWidth field both start from dp2, and setStrokeWidth keeps them
		// equal after that.
		paint_.setStrokeWidth(this.getResources().getDimensionPixelSize(R.dimen.dp2));
		this.paint = paint_;
		// -1 means the background ring is derived from color at alpha 100.
		this.backgroundStrokeColor = -1;
		this.strokeWidth = this.getResources().getDimensionPixelSize(R.dimen.dp2);
		// As an ARGB int, -1 is opaque white.
		this.color = -1;
		this.positiveColor = Color.parseColor("#FF9500");
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = this.paint;
		int strokeColor = this.backgroundStrokeColor;
		if (strokeColor == -1) {
			// An alpha of 100 out of 255 gives a ring at about 39% opacity in the arc color.
			strokeColor = ColorUtils.setAlphaComponent(this.color, 100);
		}

		paint.setColor(strokeColor);
		// Taking the stroke width off the diameter keeps the stroke inside the view. A 48 px view
		// with a 4 px stroke gives radius 22, so the outer edge reaches 24.
		canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, (Math.min(this.getWidth(), this.getHeight()) - paint.getStrokeWidth()) / 2.0F, paint);
		// Any positive value uses positiveColor. Zero or a negative value uses color.
		paint.setColor(this.value > 0 ? this.positiveColor : this.color);
		// The oval is inset by half the stroke to match the ring, and -90 degrees is twelve
		// o'clock. A value of 25 sweeps 90 degrees, to three o'clock.
		canvas.drawArc(paint.getStrokeWidth() / 2, paint.getStrokeWidth() / 2, this.getWidth() - paint.getStrokeWidth() / 2, this.getHeight() - paint.getStrokeWidth() / 2, -90.0F, 360.0F * ((float)this.value / 100.0F), false, paint);
		if(this.drawValue)
		{
			// Text is 37.5% of the height and its baseline sits at height / 1.6, so a 48 px view
			// gets 18 px text on a 30 px baseline.
			paint.setTextSize((float)this.getHeight() * 0.375F);
			paint.setStyle(Paint.Style.FILL);
			float textWidth = paint.measureText(String.valueOf(this.value));
			float textX = (this.getWidth() - textWidth) / 2.0F;
			canvas.drawText(String.valueOf(this.value), textX, this.getHeight() / 1.6F, paint);
			// STROKE is set back so the next onDraw does not fill the ring and the arc.
			paint.setStyle(Paint.Style.STROKE);
		} else {
			// The icon box is a square 38% of the width, centered. For 48 px that is 18.24 px
			// starting at 14.88, and the int casts truncate both.
			float iconSize = this.getWidth() * 0.38F;
			float left = (this.getWidth() - iconSize) / 2.0F;
			float top = (this.getHeight() - iconSize) / 2.0F;
			float right = iconSize + left;
			float bottom = iconSize + top;
			Drawable icon = this.drawable;
			if (icon != null) {
				icon.setBounds((int)left, (int)top, (int)right, (int)bottom);
			}

			Drawable iconToDraw = this.drawable;
			if (iconToDraw != null) {
				iconToDraw.draw(canvas);
			}
		}
	}

	public final Paint paint;
	public int backgroundStrokeColor;
	public boolean drawValue;

	public float strokeWidth;

	public int value;

	public int color;

	public int positiveColor;

	public Drawable drawable;

	public final float getStrokeWidth()
	{
		return this.strokeWidth;
	}

	public final void setStrokeWidth(float strokeWidth)
	{
		this.strokeWidth = strokeWidth;
		this.paint.setStrokeWidth(strokeWidth);
		this.invalidate();
	}

	public final int getValue()
	{
		return this.value;
	}

	public final void setValue(int value)
	{
		this.value = value;
		this.invalidate();
	}

	public final int getColor()
	{
		return this.color;
	}

	public final void setColor(int color)
	{
		this.color = color;
		this.invalidate();
	}

	public final int getPositiveColor()
	{
		return this.positiveColor;
	}

	public final void setPositiveColor(int positiveColor)
	{
		this.positiveColor = positiveColor;
		this.invalidate();
	}

	public final Drawable getDrawable()
	{
		return this.drawable;
	}

	public final void setDrawable(Drawable drawable)
	{
		this.drawable = drawable;
		this.invalidate();
	}

	public final boolean getDrawValue()
	{
		return this.drawValue;
	}

	public final void setDrawValue(boolean drawValue)
	{
		this.drawValue = drawValue;
		this.invalidate();
	}

	public final int getBackgroundStrokeColor()
	{
		return this.backgroundStrokeColor;
	}

	public final void setBackgroundStrokeColor(int backgroundStrokeColor)
	{
		this.backgroundStrokeColor = backgroundStrokeColor;
		this.invalidate();
	}
}
