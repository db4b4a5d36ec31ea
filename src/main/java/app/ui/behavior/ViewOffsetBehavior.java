/*
 * Lays out a CoordinatorLayout child, then keeps a vertical offset on it through a
 * ViewOffsetHelper created at first layout. pendingOffset carries an offset into the next layout.
 */
package app.ui.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import coordinator.ViewBehavior;

public abstract class ViewOffsetBehavior extends ViewBehavior {
    public ViewOffsetHelper offsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {}

    public ViewOffsetBehavior(int i) {
        super(0);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        layoutChild(coordinatorLayout, view, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        View helperView = viewOffsetHelper.view;
        // Records the freshly laid-out position as the baseline, then reapplies targetOffset so a
        // relayout keeps the current offset.
        viewOffsetHelper.layoutTop = helperView.getTop();
        viewOffsetHelper.layoutLeft = helperView.getLeft();
        this.offsetHelper.applyOffsets();
        int offset = this.pendingOffset;
        // Example: pendingOffset 20 with targetOffset 0 sets the target to 20 and moves the view,
        // then clears pendingOffset so it is applied once.
        if (offset != 0) {
            ViewOffsetHelper viewOffsetHelper2 = this.offsetHelper;
            if (viewOffsetHelper2.targetOffset != offset) {
                viewOffsetHelper2.targetOffset = offset;
                viewOffsetHelper2.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        return true;
    }

    /**
     * Overridable; the default lets the CoordinatorLayout place the child.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.onLayoutChild(view, layoutDirection);
    }
}
