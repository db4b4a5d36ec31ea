package alarm.swipe;

import recycler.TouchCallback;

/**
 * Touch helper callback that keeps a reference to the owning adapter.
 */
public final class SwipeItemDecorator extends TouchCallback {
    public final SwipeItemHelper helper;

    public SwipeItemDecorator(SwipeItemHelper helper) {
        super();
        this.helper = helper;
    }
}
