/*
 * Touch listener for a BaseClockViewHolder; code 0 sits on the action button and any other code on
 * the row. The row listener feeds events to the gesture detector. When the finger lifts or the
 * gesture is cancelled, it snaps the swipe handler's offset to 0, minOffset or maxOffset and
 * settles it. Rows in the revealed state ignore swipes.
 */
package alarm.swipe;

import android.view.MotionEvent;
import android.view.View;

import kotlinutils.KotlinChecks;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final int action;

    public final BaseClockViewHolder holder;

    public SwipeTouchListener(BaseClockViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = true;
        BaseClockViewHolder holder = this.holder;
        switch (action) {
            case 0:
                KotlinChecks.checkNotNullParameter("this$0", holder);
                // The action button consumes only a down event on an unselected row; every other
                // event is left for the view to handle.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !holder.active) {
                    holder.onTouchDown();
                } else {
                    handled = false;
                }
                return handled;
            default:
                KotlinChecks.checkNotNullParameter("this$0", holder);
                if (!holder.revealed) {
                    holder.gestureDetector.onTouchEvent(event);
                    int eventAction = event.getAction();
                    SwipeGestureHandler swipe = holder.swipeHelper;
                    // A down event resets the drag state and an up or cancel finishes the swipe;
                    // moves in between are left to the gesture detector.
                    if (eventAction != MotionEvent.ACTION_DOWN) {
                        if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL) {
                            swipe.state = SwipeState.NONE;
                            swipe.onDragStateChanged.invoke(Boolean.TRUE);
                            float offset = swipe.offset;
                            float minOffset = swipe.minOffset;
                            // Example with minOffset 100 and maxOffset 400: a release at 300 is
                            // 0.75 of the way and completes, one at 200 snaps back to 100, and one
                            // at 100 or less deselects and returns to 0.
                            if (offset > minOffset) {
                                float maxOffset = swipe.maxOffset;
                                // past 70% of the full distance the swipe completes
                                if (offset / maxOffset >= 0.7F) {
                                    swipe.offset = maxOffset;
                                    swipe.settle(true, swipe.fullSwipeAction);
                                } else {
                                    swipe.offset = minOffset;
                                    // The row settles here only when selectAction reports false.
                                    if (!(Boolean) swipe.selectAction.invoke()) {
                                        swipe.settle(true, null);
                                    }
                                }
                            } else {
                                swipe.deselectAction.invoke();
                                swipe.offset = 0.0F;
                                swipe.settle(true, null);
                            }
                        }
                    } else {
                        swipe.state = SwipeState.NONE;
                        swipe.onDragStateChanged.invoke(Boolean.TRUE);
                    }
                }
                // Returning false lets the view's own handling run, so click listeners on the row
                // still fire.
                return false;
        }
    }
}
