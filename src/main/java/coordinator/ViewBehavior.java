/*
 * Narrows CoordinatorLayout.Behavior's touch hook: the three-argument onTouchEvent drops the
 * parent and calls the two-argument one, which declines the event unless overridden.
 */
package coordinator;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * CoordinatorLayout.Behavior whose touch events go to onTouchEvent(child, event).
 */
public abstract class ViewBehavior extends CoordinatorLayout.Behavior {
    public ViewBehavior() {
    }

    /**
     * The int argument is ignored.
     */
    public ViewBehavior(int unused) {
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return onTouchEvent(child, event);
    }

    public boolean onTouchEvent(View child, MotionEvent event) {
        return false;
    }
}
