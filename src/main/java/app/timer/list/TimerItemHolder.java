package app.timer.list;

import kotlin.jvm.functions.Function1;
import recycler.BaseViewHolder;
import timer.w_2;

/**
 * A running or paused timer's row; a tap hands the timer to onItemClick.
 */
public final class TimerItemHolder extends BaseViewHolder {
    public final w_2 binding;
    public final Function1 onItemClick;

    public TimerItemHolder(w_2 binding, Function1 onItemClick) {
        super(binding.c());
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
