package app.timer.list;

import app.wheel.WheelChangeListener;

/**
 * Passes a setup row's wheel changes to the row.
 */
public final class WheelChangeHandler implements WheelChangeListener {
    public final TimerViewHolder holder;

    public WheelChangeHandler(TimerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onWheelChanged() {
        this.holder.onWheelChanged();
    }
}
