package alarm.swipe;

import android.animation.ObjectAnimator;
import android.view.View;

import recycler.BaseViewHolder;

/**
 * A row that runs a looping animation while it is attached (the loading row).
 */
public abstract class AnimatedViewHolder extends BaseViewHolder {
    public final ObjectAnimator animator;

    public AnimatedViewHolder(View itemView, ObjectAnimator animator) {
        super(itemView);
        this.animator = animator;
    }
}
