package alarm.swipe;

import app.result.UnitResult;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * (position, animate): selects the row at position through setSelectedPosition, or writes the
 * field directly when animate is false.
 */
public final class SelectPositionCallback extends Lambda implements Function2 {
    public final SwipeListAdapter adapter;

    public SelectPositionCallback(SwipeListAdapter adapter) {
        super(2);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object position, Object animate) {
        int index = ((Number) position).intValue();
        if ((Boolean) animate) {
            adapter.setSelectedPosition(index);
        } else {
            adapter.selectedPosition = index;
        }
        return UnitResult.INSTANCE;
    }
}
