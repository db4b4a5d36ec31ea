/*
 * Moves a view so that its top sits targetOffset pixels from layoutTop and its left returns to
 * layoutLeft.
 */
package app.ui.behavior;

import android.view.View;

import java.util.WeakHashMap;

import viewcompat.ViewCompatCache;

public final class ViewOffsetHelper {

    public int layoutTop;
    public int layoutLeft;
    public int targetOffset;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        View view = this.view;
        // Offsets are relative: with layoutTop 100, top 110 and target 30, the shift is 30 - 10 =
        // 20, leaving the top at 130.
        int top = this.targetOffset - (view.getTop() - this.layoutTop);
        WeakHashMap weakHashMap = ViewCompatCache.registry;
        view.offsetTopAndBottom(top);
        view.offsetLeftAndRight(0 - (view.getLeft() - this.layoutLeft));
    }
}
