/*
 * Vertical drag handling for a view inside a CoordinatorLayout, built on ViewOffsetBehavior.
 * Interception claims a move once the active pointer has travelled beyond the touch slop from
 * initialMotionY. onTouchEvent tracks the active pointer, feeds the VelocityTracker and resets
 * drag state on cancel or release, while DragHelper carries the drag itself.
 */
package app.ui.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.DragHelper;

public abstract class SwipeDragBehavior extends ViewOffsetBehavior {
    public int activePointerId;
    public boolean isDragging;
    public int initialMotionY;
    public VelocityTracker velocityTracker;
    /**
     * Scaled touch slop in pixels, read on the first intercepted event; -1 until then.
     */
    public int touchSlop;

    public SwipeDragBehavior() {
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    public SwipeDragBehavior(int i) {
        super(0);
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // Action 2 is ACTION_MOVE; only moves during a drag, with a known pointer, can be
        // intercepted.
        if (motionEvent.getActionMasked() == 2 && this.isDragging) {
            int pointerId = this.activePointerId;
            if (pointerId == -1) {
                return false;
            }
            int findPointerIndex = motionEvent.findPointerIndex(pointerId);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(findPointerIndex);
            // Example: slop 8 and initialMotionY 100. A y of 109 moves 9, is intercepted and
            // becomes the new baseline; a y of 108 moves exactly 8 and is not intercepted.
            if (Math.abs(y - this.initialMotionY) > this.touchSlop) {
                this.initialMotionY = y;
                return true;
            }
        }
        // Events other than ACTION_DOWN (0) only feed the velocity tracker and are never
        // intercepted.
        if (motionEvent.getActionMasked() != 0) {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.addMovement(motionEvent);
            }
            return false;
        }
        // ACTION_DOWN clears the active pointer before handing the view to DragHelper.beginDrag.
        this.activePointerId = -1;
        motionEvent.getX();
        motionEvent.getY();
        DragHelper.beginDrag(view);
        throw null;
    }

    @Override
    public final boolean onTouchEvent(View view, MotionEvent motionEvent) {
        int i;
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 1) {
            if (actionMasked == 2) {
                int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                if (findPointerIndex == -1) {
                    return false;
                }
                this.initialMotionY = (int) motionEvent.getY(findPointerIndex);
                DragHelper.continueDrag(view);
                throw null;
            }
            if (actionMasked != 3) {
                if (actionMasked == 6) {
                    // Action 6 is ACTION_POINTER_UP: when index 0 lifts, the pointer at index 1
                    // takes over, and otherwise index 0 does.
                    if (motionEvent.getActionIndex() != 0) {
                        i = 0;
                    } else {
                        i = 1;
                    }
                    this.activePointerId = motionEvent.getPointerId(i);
                    // Adding 0.5 before the cast rounds a nonnegative y to the nearest pixel, e.g.
                    // 10.6 becomes 11.
                    this.initialMotionY = (int) (motionEvent.getY(i) + 0.5f);
                }
            } else {
                // Action 3 is ACTION_CANCEL: it ends the drag, forgets the pointer and recycles
                // the tracker.
                this.isDragging = false;
                this.activePointerId = -1;
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
            }
        } else {
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.addMovement(motionEvent);
                // Units of 1000 give a velocity in pixels per second.
                this.velocityTracker.computeCurrentVelocity(1000);
                this.velocityTracker.getYVelocity(this.activePointerId);
                DragHelper.continueDrag(view);
                throw null;
            }
            this.isDragging = false;
            this.activePointerId = -1;
            VelocityTracker velocityTracker3 = this.velocityTracker;
            if (velocityTracker3 != null) {
                velocityTracker3.recycle();
                this.velocityTracker = null;
            }
        }
        VelocityTracker velocityTracker4 = this.velocityTracker;
        if (velocityTracker4 != null) {
            velocityTracker4.addMovement(motionEvent);
        }
        return this.isDragging;
    }
}
