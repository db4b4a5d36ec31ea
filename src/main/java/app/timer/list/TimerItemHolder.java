package app.timer.list;

import kotlin.jvm.functions.Function1;
import recycler.BaseViewHolder;
import timer.TimerRowBinding;

/**
 * A running or paused timer's row; a tap hands the timer to onItemClick.
 */
public final class TimerItemHolder extends BaseViewHolder {
    public final TimerRowBinding binding;
    public final Function1 onItemClick;

    public TimerItemHolder(TimerRowBinding binding, Function1 onItemClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
