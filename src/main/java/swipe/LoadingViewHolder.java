/*
 * Loading-row holder that builds an endless spin animator for the row's image and passes it, with
 * the root view, to its base class.
 */
package swipe;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.SingleChildBinding;

import alarm.swipe.AnimatedViewHolder;

/**
 * The loading row (item_clock_loading): its image turns while the row is attached.
 */
public final class LoadingViewHolder extends AnimatedViewHolder {
    public LoadingViewHolder(SingleChildBinding binding) {
        super((View) binding.root, spin((View) binding.child));
    }

    private static ObjectAnimator spin(View image) {
        // Linear interpolation over 1000 ms per 0 to 360 degree turn keeps the speed constant,
        // with no slowdown where one turn joins the next.
        ObjectAnimator animator = ObjectAnimator.ofFloat(image, View.ROTATION, 0.0F, 360.0F);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}
