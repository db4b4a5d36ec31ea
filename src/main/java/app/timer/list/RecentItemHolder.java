package app.timer.list;

import kotlin.jvm.functions.Function1;
import recycler.BaseViewHolder;
import timer.w_2;

/**
 * A recent timer's row; starting it also hands the timer to onRecentClick.
 */
public final class RecentItemHolder extends BaseViewHolder {
    public final w_2 binding;
    public final Function1 onRecentClick;

    public RecentItemHolder(w_2 binding, Function1 onRecentClick) {
        super(binding.c());
        this.binding = binding;
        this.onRecentClick = onRecentClick;
    }
}
