package app.timer.list;

import callback.ResultCallback;
import recycler.BaseViewHolder;
import timer.w_2;

/**
 * A running or paused timer's row; a tap hands the timer to onItemClick.
 */
public final class TimerItemHolder extends BaseViewHolder {
    public final w_2 binding;
    public final ResultCallback onItemClick;

    public TimerItemHolder(w_2 binding, ResultCallback onItemClick) {
        super(binding.c());
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
