package app.timer.list;

import callback.ResultCallback;
import recycler.BaseViewHolder;
import timer.TimerRowBinding;

/**
 * A recent timer's row; starting it also hands the timer to onRecentClick.
 */
public final class RecentItemHolder extends BaseViewHolder {
    public final TimerRowBinding binding;
    public final ResultCallback onRecentClick;

    public RecentItemHolder(TimerRowBinding binding, ResultCallback onRecentClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onRecentClick = onRecentClick;
    }
}
