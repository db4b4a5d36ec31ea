/*
 * Turns a drag on one list row into a horizontal offset and positions the content view, the time
 * view and the other listed views from it. onScroll moves them at once while the drag goes on;
 * settle moves them to the current offset, with a 200 ms animation or without, and then runs a
 * follow-up action. offset, state and settleAnimator persist between calls.
 */
package alarm.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Horizontal drag of a row. offset is how far the row is pulled to the left: 0 at rest, minOffset
 * (the time view's width) when the delete area is shown, maxOffset (the screen width) for a full
 * swipe. The release is handled by SwipeTouchListener.
 */
public final class SwipeGestureHandler implements GestureDetector.OnGestureListener {
    public final View timeView;
    public final View contentView;
    public final List views;
    public final float screenWidth;
    public final float timeWidth;
    public final Function1 onDragStateChanged;
    public final Function0 selectAction;
    public final Function0 deselectAction;
    public final Function0 fullSwipeAction;
    public final Function0 revealAction;
    public final float minOffset;
    public final float maxOffset;
    public float offset;
    public SwipeState state = SwipeState.NONE;
    public AnimatorSet settleAnimator;

    public SwipeGestureHandler(View timeView, View contentView, List views, float screenWidth, float timeWidth,
                               Function1 onDragStateChanged, Function0 selectAction, Function0 deselectAction,
                               Function0 fullSwipeAction, Function0 revealAction) {
        this.timeView = timeView;
        this.contentView = contentView;
        this.views = views;
        this.screenWidth = screenWidth;
        this.timeWidth = timeWidth;
        this.onDragStateChanged = onDragStateChanged;
        this.selectAction = selectAction;
        this.deselectAction = deselectAction;
        this.fullSwipeAction = fullSwipeAction;
        this.revealAction = revealAction;
        this.minOffset = timeWidth;
        this.maxOffset = screenWidth;
    }

    /**
     * With screenWidth 1080: offset 0 puts the content at 1080, off to the right; offset 300 puts
     * it at 780; offset 1080 puts it at 0.
     */
    private float contentX() {
        return screenWidth - offset;
    }

    /**
     * With timeWidth 200: offset 0 gives 200, offset 150 gives 50, and any offset from 200 up
     * gives 0, so the time view then stays put.
     */
    private float timeX() {
        return timeWidth - Math.min(offset, timeWidth);
    }

    private void apply() {
        contentView.setTranslationX(contentX());
        timeView.setTranslationX(timeX());
        for (Object view : views) {
            ((View) view).setTranslationX(-offset);
        }
    }

    /**
     * Moves the views to the current offset, then runs endAction (if any).
     */
    public final void settle(boolean animate, Function0 endAction) {
        // Cancelling fires the old listener's onAnimationCancel before its onAnimationEnd, so the
        // superseded endAction never runs.
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
        if (!animate) {
            apply();
            if (endAction != null) {
                endAction.invoke();
            }
            return;
        }
        AnimatorSet set = new AnimatorSet();
        // Targets are fixed when the set is built; later offset changes do not retarget it.
        set.play(ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, contentX()));
        set.play(ObjectAnimator.ofFloat(timeView, View.TRANSLATION_X, timeX()));
        for (Object view : views) {
            set.play(ObjectAnimator.ofFloat((View) view, View.TRANSLATION_X, -offset));
        }
        set.setDuration(200L);
        set.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A newer set may already be stored here; the field is cleared only while it still
                // holds this one.
                if (settleAnimator == animation) {
                    settleAnimator = null;
                }
                // onAnimationEnd also follows a cancel, so the flag keeps a cancelled settle from
                // running its action.
                if (!cancelled && endAction != null) {
                    endAction.invoke();
                }
            }
        });
        settleAnimator = set;
        set.start();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        revealAction.invoke();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Once the drag is claimed, the direction test is skipped, so the drag goes on even if the
        // finger turns vertical.
        if (state != SwipeState.SWIPE) {
            // Only a mostly horizontal drag moves the row; the list keeps vertical ones.
            if (e1 == null || Math.abs(e2.getX() - e1.getX()) <= Math.abs(e2.getY() - e1.getY())) {
                // A move of 30 px across and 40 down fails the test; equal distances count as
                // vertical too, and a null first event is refused.
                return false;
            }
            state = SwipeState.SWIPE;
            onDragStateChanged.invoke(Boolean.FALSE);
            if (timeView.getParent() != null) {
                // Stops the list from intercepting the rest of this gesture.
                timeView.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // distanceX is the last x minus the current x, so a leftward drag is positive and grows
        // offset: 100 plus 30 gives 130, while 10 minus 40 clamps to 0.
        offset = Math.max(0.0F, Math.min(maxOffset, offset + distanceX));
        apply();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
