/*
 * Moves one row into or out of the selected layout, and is applied by
 * SwipeListAdapter.setSelectedPosition to each visible swipeable row. It acts only on a row whose
 * active flag disagrees with the new position, so rows already in the right state keep any
 * animation they are running. Targets follow bindState and read the adapter's current open flag.
 * They are animated as one AnimatorSet stored in swipeAnimator.
 */
package alarm.swipe;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.Iterator;

import app.result.UnitResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlinutils.KotlinChecks;

public final class ItemSelectAnimation extends Lambda implements Function1 {
    public final int position;

    public final SwipeListAdapter owner;

    public ItemSelectAnimation(int position, SwipeListAdapter owner) {
        super(1);
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object item) {
        BaseClockViewHolder clock = (BaseClockViewHolder) item;
        KotlinChecks.checkNotNullParameter("it", clock);
        boolean open = owner.open;
        // Only rows that gain or lose selection are touched.
        if (clock.active != (position == clock.getAdapterPosition())) {
            clock.active = position == clock.getAdapterPosition();
            Animator runningAnimator = clock.swipeAnimator;
            if (runningAnimator != null) {
                runningAnimator.cancel();
            }


            // A row that becomes selected keeps its swipe offset; a row losing selection starts
            // its next drag from 0.
            if (!clock.active) {
                clock.swipeHelper.offset = 0.0F;
            }

            float contentX = position == clock.getAdapterPosition() ? clock.screenWidth - clock.timeWidth : clock.screenWidth;
            float selectedX = position == clock.getAdapterPosition() ? 0.0F : clock.timeWidth;
            // Example with timeWidth 100 and screenWidth 1080: the newly selected row animates
            // content to 980 and time to 0 and uses offset 100, so in open mode delete goes to
            // buttonSize - 100. A deselected row gets content 1080, time 100 and offset 0.
            float offset = clock.timeWidth - selectedX;
            float deleteX = open ? clock.buttonSize : 0.0F;
            float hiddenX = open ? deleteX + clock.buttonPadding : 0.0F;
            float revealedEditX = open ? 0.0F : clock.buttonSize + clock.buttonPadding * 2.0F;
            AnimatorSet set = new AnimatorSet();
            View alphaView = clock.alphaView;
            if (alphaView != null) {
                set.play(ObjectAnimator.ofFloat(alphaView, View.ALPHA, open ? 0.0F : 1.0F));
                set.play(ObjectAnimator.ofFloat(alphaView, View.TRANSLATION_X, hiddenX - offset));
            }

            set.play(ObjectAnimator.ofFloat(clock.deleteView, View.TRANSLATION_X, deleteX - offset));
            Iterator iterator = clock.hiddenViews.iterator();

            while (iterator.hasNext()) {
                View it = (View) iterator.next();
                set.play(ObjectAnimator.ofFloat(it, View.TRANSLATION_X, hiddenX - offset));
            }

            // Edit and action shift by the offset only in open mode; when closed they go to
            // -revealedEditX and revealedEditX as on an unselected row.
            if (clock.editView != null) {
                set.play(ObjectAnimator.ofFloat(clock.editView, View.TRANSLATION_X, -revealedEditX - (open ? offset : 0.0F)));
            }
            if (clock.actionView != null) {
                set.play(ObjectAnimator.ofFloat(clock.actionView, View.TRANSLATION_X, revealedEditX - (open ? offset : 0.0F)));
            }
            set.play(ObjectAnimator.ofFloat(clock.contentView, View.TRANSLATION_X, contentX));
            set.play(ObjectAnimator.ofFloat(clock.timeView, View.TRANSLATION_X, selectedX));
            set.start();
            clock.swipeAnimator = set;
        }

        return UnitResult.INSTANCE;
    }
}
