package app.timer.list;

import callback.ResultCallback;
import recycler.BaseViewHolder;
import timer.TimerRowBinding;

/**
 * A running or paused timer's row; a tap hands the timer to onItemClick.
 */
public final class TimerItemHolder extends BaseViewHolder {
    public final TimerRowBinding binding;
    public final ResultCallback onItemClick;

    public TimerItemHolder(TimerRowBinding binding, ResultCallback onItemClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
