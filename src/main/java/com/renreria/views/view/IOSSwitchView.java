/*
 * A toggle switch view that slides a thumb sideways from 0 to maxTranslation pixels and blends the
 * track tint from offColor to onColor as it moves. The constructor inflates the layout, reads the
 * sizes and both colors, and tints the background with the progress-0 color, so the view starts
 * unchecked. setChecked asks onVerifyChecked unless told to skip it, stores the new state,
 * notifies onSetChecked, then moves the thumb either at once or through a 100 ms AnimatorSet. The
 * thumb's translationX is read back as the current progress, so no separate position field has to
 * be kept in step.
 */
package com.renreria.views.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.renreria.alarmclock.R;

import app.alarm.coroutines.ActionClickListener;

import swipe.ProgressUpdateListener;

import tasks.SwitchBinding;

import kotlin.jvm.functions.Function1;

import common.FontCallback;

import outline.OutlineProvider;


public final class IOSSwitchView extends FrameLayout
{
	public IOSSwitchView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// The view is inflated unattached and then added by hand, so the inflated layout becomes
		// this view's only child.
		View rootView = LayoutInflater.from(context).inflate(R.layout.my_switch_view, this, false);
		this.addView(rootView);
		int id = R.id.switch_bar;
		View switchBar = FontCallback.findOptionalViewById(rootView, id);
		// A layout without switch_bar fails here, and the message carries the resource name of the
		// missing ID.
		if(switchBar == null)
		{
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		this.binding = new SwitchBinding((FrameLayout) rootView, switchBar, (FrameLayout) rootView);

		// These defaults stay in place until setOnVerifyChecked or setOnSetChecked replaces them.
		this.onVerifyChecked = androidx.room.DefaultCallbacks.VERIFY_CHECKED;
		this.onSetChecked = androidx.room.DefaultCallbacks.SET_CHECKED;

		int switchWidth = context.getResources().getDimensionPixelSize(R.dimen.my_switch_view_width);
		this.barSize = context.getResources().getDimensionPixelSize(R.dimen.my_switch_bar_size);
		this.padding = context.getResources().getDimensionPixelSize(R.dimen.my_switch_view_padding);

		// The thumb's travel is the width left after padding on both sides and the bar itself, for
		// example 51 - 2*2 - 27 = 20 px.
		this.maxTranslation = switchWidth - padding * 2f - barSize;

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IOSSwitchView);

		int defaultOffColor = context.getColor(R.color.clock_switch_off);
		int defaultOnColor = context.getColor(R.color.clock_switch_on);

		try
		{
			// Index 0 is the off color and index 1 the on color, in the order of
			// R.styleable.IOSSwitchView. The array is recycled even if reading fails.
			this.offColor = typedArray.getColor(0, defaultOffColor);
			this.onColor = typedArray.getColor(1, defaultOnColor);
		}
		finally
		{
			typedArray.recycle();
		}

		switchBar.setOutlineProvider(new OutlineProvider(this, 1));

		rootView.setOnClickListener(new ActionClickListener(3, this));

		// Progress 0 gives exactly offColor, which matches checked being false after construction.
		int colorForProgress = this.colorForProgress(0f);
		ColorStateList bgColor = ColorStateList.valueOf(colorForProgress);
		rootView.setBackgroundTintList(bgColor);
	}

	/**
	 * Progress is in pixels and is normalized by maxTranslation. Exactly 1 returns onColor as it
	 * is. Otherwise each ARGB channel is interpolated on its own, so with red going from 0 to 255
	 * and progress 10 of 20, red becomes 127.
	 */
	public final int colorForProgress(float progress)
	{
		final float progressNorm = progress / this.maxTranslation;
		return progressNorm == 1.0F ? this.onColor : Color.argb(
				stepInterpolator(Color.alpha(this.offColor), Color.alpha(this.onColor), progressNorm),
				stepInterpolator(Color.red(this.offColor), Color.red(this.onColor), progressNorm),
				stepInterpolator(Color.green(this.offColor), Color.green(this.onColor), progressNorm),
				stepInterpolator(Color.blue(this.offColor), Color.blue(this.onColor), progressNorm));
	}

	/**
	 * Linear step from i to f, truncated toward zero. A fraction outside 0 to 1 extrapolates past
	 * the ends.
	 */
	private int stepInterpolator(int i, int f, float fraction)
	{
		return (int)(i + (f - i) * fraction);
	}

	public final void setChecked(boolean newChecked, boolean skipVerificator, boolean animate)
	{
		// When the state does not change, neither the verifier nor onSetChecked is called.
		if(this.checked == newChecked)
		{
			return;
		}

		// The verifier's result is cast to Boolean. A false result leaves the state, the callbacks
		// and the thumb untouched.
		if((skipVerificator || (Boolean)this.onVerifyChecked.invoke(newChecked)))
		{
			this.checked = newChecked;
			this.onSetChecked.invoke(newChecked);
			float newProgress = newChecked ? this.maxTranslation : 0.0F;
			// When the thumb already sits at the target, the state and callback still change but
			// nothing is moved or retinted.
			if(getCurrentProgress() != newProgress)
			{
				AnimatorSet runningSet = this.animatorSet;
				if(runningSet != null)
				{
					// Cancelling first stops an earlier animation from driving translationX
					// against the new one.
					runningSet.cancel();
				}

				SwitchBinding switchBinding = this.binding;
				if(animate)
				{
					AnimatorSet newSet = new AnimatorSet();
					newSet.setDuration(100L);
					float[] targetValues = new float[]{newProgress};
					// With a single target value, the ObjectAnimator starts from the thumb's
					// current translationX, so a reversal mid-animation continues from where the
					// thumb is.
					ObjectAnimator mainAnim = ObjectAnimator.ofFloat(switchBinding.thumb, TRANSLATION_X, targetValues);
					newSet.play(mainAnim);
					// The start value is read before the set starts, so this animator covers the
					// same range as the thumb animation.
					ValueAnimator bgAnim = ValueAnimator.ofFloat(getCurrentProgress(), newProgress);
					bgAnim.addUpdateListener(new ProgressUpdateListener(1, this));
					newSet.play(bgAnim);
					newSet.start();
					// The set is kept so the next state change can cancel it.
					this.animatorSet = newSet;
				}
				else
				{
					switchBinding.thumb.setTranslationX(newProgress);
					switchBinding.track.setBackgroundTintList(ColorStateList.valueOf(this.colorForProgress(newProgress)));
				}
			}
		}
	}

	/**
	 * The value reflects the thumb's live position, including positions in the middle of an
	 * animation.
	 */
	private float getCurrentProgress()
	{
		return this.binding.thumb.getTranslationX();
	}

	public final int padding;

	public final int barSize;

	public final int offColor;

	public final int onColor;

	public Function1 onVerifyChecked;

	public Function1 onSetChecked;

	/**
	 * Thumb travel in pixels. Progress values of 0 and this value stand for off and on.
	 */
	public final float maxTranslation;

	public AnimatorSet animatorSet;

	public boolean checked;

	public final SwitchBinding binding;

	public static final int DEFAULT_VALUE = 0;

	public final boolean getChecked()
	{
		return this.checked;
	}

	public final Function1 getOnSetChecked()
	{
		return this.onSetChecked;
	}

	public final void setOnSetChecked(Function1 onSetChecked)
	{
		this.onSetChecked = onSetChecked;
	}

	public final Function1 getOnVerifyChecked()
	{
		return this.onVerifyChecked;
	}

	public final void setOnVerifyChecked(Function1 onVerifyChecked)
	{
		this.onVerifyChecked = onVerifyChecked;
	}
}
