/*
 * Row holder for a swipeable clock list that lays out a time label, a content panel, a delete
 * button and optional edit, action, alpha and extra views only by horizontal translation. The
 * constructor measures the screen, button and time label widths once. It wires four
 * SwipeActionCallback codes into a SwipeGestureHandler and attaches SwipeClickListener and
 * SwipeTouchListener codes to its views. SwipeListAdapter calls bind with its selected position
 * and open flag, while ItemSelectAnimation and ItemResetAnimation animate the same translations
 * into swipeAnimator.
 */
package alarm.swipe;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.tasks.GestureDetectorWrapper;

import kotlin.jvm.functions.Function2;

import kotlin.collections.ArraysKt;

import com.renreria.alarmclock.R;
import com.renreria.views.TextViewCustomFont;

import context.ContextUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import recycler.BaseViewHolder;

import scroll.ScrollEnableCallback;

import kotlinutils.KotlinChecks;

public abstract class BaseClockViewHolder extends BaseViewHolder {
    public final float screenWidth;
    /**
     * Natural width of the time label; an unselected row shifts the label right by this much.
     */
    public final float timeWidth;
    public final float buttonSize;
    public final float buttonPadding;
    public final SwipeGestureHandler swipeHelper;
    public final GestureDetectorWrapper gestureDetector;
    public final Function2 onSelectPosition;
    public final TextView timeView;
    public final View contentView;
    public final View deleteView;
    public final View alphaView;
    public final List hiddenViews;
    public final View editView;
    public final View actionView;
    /**
     * True while this row's adapter position equals the adapter's selected position.
     */
    public boolean active;
    public boolean revealed;
    public AnimatorSet swipeAnimator;

    public BaseClockViewHolder(ConstraintLayout main_view, TextViewCustomFont time_view, View content_view, List hiddenViews, View alpha_view, View delete_button, ImageView edit_button, ImageView action_complete_button,
                               Function2 onSelectPosition, ScrollEnableCallback onSetEnableScroll, boolean enableActionTouch) {
        super(main_view);
        KotlinChecks.checkNotNullParameter("onSelectPosition", onSelectPosition);
        KotlinChecks.checkNotNullParameter("onSetEnableScroll", onSetEnableScroll);
        this.timeView = time_view;
        this.contentView = content_view;
        this.hiddenViews = hiddenViews;
        this.alphaView = alpha_view;
        this.deleteView = delete_button;
        this.editView = edit_button;
        this.actionView = action_complete_button;
        this.onSelectPosition = onSelectPosition;
        this.screenWidth = ContextUtils.getContext(this).getResources().getDisplayMetrics().widthPixels;
        this.buttonPadding = ContextUtils.getContext(this).getResources().getDimensionPixelSize(R.dimen.dp16);
        this.buttonSize = ContextUtils.getContext(this).getResources().getDimensionPixelSize(R.dimen.remove_button_size);
        // Measuring with 0 for both specs (unspecified, no limit) gives the label's natural width
        // before layout, which timeWidth needs.
        time_view.measure(0, 0);
        this.timeWidth = time_view.getMeasuredWidth();
        // The alpha view, when present, is grouped with the delete button and the hidden views,
        // and the group goes to the gesture handler.
        List leadingViews = alpha_view != null ? ArraysKt.asList(new View[]{alpha_view, delete_button}) : CollectionsKt.listOf(delete_button);
        List viewsToTranslate = CollectionsKt.plus(leadingViews, hiddenViews);
        androidx.room.SwipeRowCallback setEnableScroll = new androidx.room.SwipeRowCallback(onSetEnableScroll, this);
        // The four callbacks differ only by action code: 0 and 1 run runToggle, 2 collapses the
        // row and 3 expands a row that is neither active nor revealed.
        SwipeActionCallback selectAction = new SwipeActionCallback(this, 0);
        SwipeActionCallback deselectAction = new SwipeActionCallback(this, 1);
        SwipeActionCallback resetAction = new SwipeActionCallback(this, 2);
        SwipeActionCallback revealAction = new SwipeActionCallback(this, 3);
        this.swipeHelper = new SwipeGestureHandler(time_view, content_view, viewsToTranslate, this.screenWidth, this.timeWidth, setEnableScroll, selectAction, deselectAction, resetAction, revealAction);
        this.gestureDetector = new GestureDetectorWrapper(ContextUtils.getContext(this), this.swipeHelper);
        this.active = false;
        // Starting state is an unselected, closed row, with content pushed one screen width right
        // and the time label shifted by its own width.
        content_view.setTranslationX(this.screenWidth);
        time_view.setTranslationX(this.active ? 0.0F : this.timeWidth);
        if (edit_button != null) {
            edit_button.setOnClickListener(new SwipeClickListener(this, 0));
        }
        content_view.setOnClickListener(new SwipeClickListener(this, 1));
        main_view.setOnClickListener(new SwipeClickListener(this, 2));
        if (enableActionTouch && action_complete_button != null) {
            action_complete_button.setOnTouchListener(new SwipeTouchListener(this, 0));
        }

        // The row's touch listener returns false, so the click listeners set above still fire.
        main_view.setOnTouchListener(new SwipeTouchListener(this, 1));
    }

    public void bind(int position, boolean open) {
        bindState(position, open);
    }

    /**
     * Snaps every view to its resting place for the given selected position and open flag, without
     * animating. Example with buttonSize 48, buttonPadding 16 and timeWidth 100: selected and open
     * gives delete -52, hidden views -36, edit and action -100, time 0. Unselected and closed
     * gives delete and hidden 0, edit -80, action 80, time 100.
     */
    public final void bindState(int position, boolean open) {
        this.active = position == this.getAdapterPosition();
        // The swipe offset survives only while the row stays selected in the same open state;
        // otherwise the next drag starts from 0.
        if (!this.active || this.revealed != open) {
            this.swipeHelper.offset = 0.0F;
        }

        this.revealed = open;
        Log.d("BaseClockViewHolder", "bind: " + open + " " + position + " " + this.getAdapterPosition());
        float revealedDeleteX = open ? buttonSize : 0.0F;
        float revealedHiddenX = open ? revealedDeleteX + buttonPadding : 0.0F;
        float revealedEditX = open ? 0.0F : buttonSize + buttonPadding * 2.0F;
        float selectedX = position == this.getAdapterPosition() ? screenWidth - timeWidth : screenWidth;
        float collapsedX = position == this.getAdapterPosition() ? 0.0F : timeWidth;
        // offset is timeWidth for the selected row and 0 otherwise, so the leading buttons slide
        // left together with the time label.
        float offset = timeWidth - collapsedX;

        deleteView.setTranslationX(revealedDeleteX - offset);
        Iterator iterator = this.hiddenViews.iterator();

        while (iterator.hasNext()) {
            View hidden = (View) iterator.next();
            hidden.setTranslationX(revealedHiddenX - offset);
        }

        View target = this.editView;
        if (target != null) {
            target.setTranslationX(-revealedEditX - offset);
        }

        target = this.actionView;
        if (target != null) {
            target.setTranslationX(revealedEditX - offset);
        }

        this.contentView.setTranslationX(selectedX);
        this.timeView.setTranslationX(collapsedX);
        target = this.alphaView;
        if (target != null) {
            target.setAlpha(open ? 0.0F : 1.0F);
        }

        if (target != null) {
            target.setTranslationX(revealedHiddenX - offset);
        }

    }

    /**
     * Called when the view leaves the window.
     */
    public void resetAnimation() {
        Animator animator = this.swipeAnimator;
        if (animator != null) {
            animator.cancel();
        }

        this.swipeAnimator = null;
    }

    /**
     * Hook for subclasses, run on a down event on the action button of an unselected row.
     */
    public void onTouchDown() {
    }

    public abstract void expand();

    public abstract void collapse();
}
