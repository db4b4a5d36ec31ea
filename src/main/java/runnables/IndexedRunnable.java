/*
 * Posted action that fully opens the bottom sheet that directly holds a view. run casts target to
 * View and does nothing unless that view's parent is a view whose CoordinatorLayout params carry a
 * BottomSheetBehavior.
 */
package runnables;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Posted actions chosen by kind. 11 (view): opens the bottom sheet that holds the view fully.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        View view = (View) target;
        if (!(view.getParent() instanceof View)) {
            return;
        }
        View sheet = (View) view.getParent();
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        // This check comes first because BottomSheetBehavior.from throws when the view's params
        // lack that behavior.
        if (params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
            // With collapsing skipped, the sheet goes from expanded straight to hidden when
            // dismissed.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
