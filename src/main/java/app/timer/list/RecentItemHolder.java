package app.timer.list;

import kotlin.jvm.functions.Function1;
import recycler.BaseViewHolder;
import timer.TimerRowBinding;

/**
 * A recent timer's row; starting it also hands the timer to onRecentClick.
 */
public final class RecentItemHolder extends BaseViewHolder {
    public final TimerRowBinding binding;
    public final Function1 onRecentClick;

    public RecentItemHolder(TimerRowBinding binding, Function1 onRecentClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onRecentClick = onRecentClick;
    }
}
