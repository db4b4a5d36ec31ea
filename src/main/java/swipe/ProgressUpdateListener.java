/*
 * Animator listener that tints an IOSSwitchView's track on every frame with the colour the switch
 * computes for the current thumb progress.
 */
package swipe;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.renreria.views.view.IOSSwitchView;

/**
 * Kind 1: retints an IOSSwitchView's track for the animated thumb progress.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ProgressUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        IOSSwitchView switchView = (IOSSwitchView) target;
        // The animator must produce Float values, or this cast throws.
        float progress = (Float) animation.getAnimatedValue();
        switchView.binding.track.setBackgroundTintList(ColorStateList.valueOf(switchView.colorForProgress(progress)));
    }
}
