/*
 * Animates one row into the resting layout for a new open flag, and is applied by
 * SwipeListAdapter.setOpen to each visible swipeable row. It clears selection on the row at once,
 * snapping content off-screen and the time label back by timeWidth. It then animates the delete,
 * alpha, hidden, edit and action views together to their closed or open positions.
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

public final class ItemResetAnimation extends Lambda implements Function1 {
    public final boolean open;

    public ItemResetAnimation(boolean open) {
        super(1);
        this.open = open;
    }

    @Override
    public final Object invoke(Object item) {
        BaseClockViewHolder it = (BaseClockViewHolder) item;
        KotlinChecks.checkNotNullParameter("it", it);
        it.revealed = open;
        Animator runningAnimator = it.swipeAnimator;
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }

        // The row is deselected first, so the time label ends at timeWidth and no selection offset
        // is subtracted below.
        it.active = false;
        it.contentView.setTranslationX(it.screenWidth);
        it.timeView.setTranslationX(it.active ? 0.0F : it.timeWidth);
        it.swipeHelper.offset = 0.0F;
        float deleteX = open ? it.buttonSize : 0.0F;
        float hiddenX = open ? deleteX + it.buttonPadding : 0.0F;
        // Example with buttonSize 48 and buttonPadding 16: open sends delete to 48, hidden and
        // alpha views to 64, and edit and action to 0; closed sends delete and hidden to 0, edit
        // to -80 and action to 80.
        float revealedEditX = open ? 0.0F : it.buttonSize + it.buttonPadding * 2.0F;
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(it.deleteView, View.TRANSLATION_X, deleteX));
        View target = it.alphaView;
        if (target != null) {
            set.play(ObjectAnimator.ofFloat(target, View.TRANSLATION_X, hiddenX));
            set.play(ObjectAnimator.ofFloat(target, View.ALPHA, open ? 0.0F : 1.0F));
        }

        Iterator iterator = it.hiddenViews.iterator();

        while (iterator.hasNext()) {
            View hidden = (View) iterator.next();
            set.play(ObjectAnimator.ofFloat(hidden, View.TRANSLATION_X, hiddenX));
        }

        set.play(ObjectAnimator.ofFloat(it.editView, View.TRANSLATION_X, -revealedEditX));
        target = it.actionView;
        if (target != null) {
            set.play(ObjectAnimator.ofFloat(target, View.TRANSLATION_X, revealedEditX));
        }

        set.start();
        // Kept so a later animation or resetAnimation can cancel it.
        it.swipeAnimator = set;
        return UnitResult.INSTANCE;
    }
}
