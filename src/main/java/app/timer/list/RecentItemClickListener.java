/*
 * One listener class serves a recent row's two actions: kind picks delete or start, and the timer
 * id comes from the item.
 */
package app.timer.list;

import android.view.View;

import app.timers.TimerUtils;

/**
 * A recent row's clicks: kind 0 deletes the recent, 1 starts a new timer from it.
 */
public final class RecentItemClickListener implements View.OnClickListener {
    public final RecentItemHolder holder;
    public final RecentItem item;
    public final int kind;

    public RecentItemClickListener(RecentItemHolder holder, RecentItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int id = this.item.timer.getId();
        if (this.kind == 0) {
            TimerUtils.cancelTimer(this.holder.itemView.getContext(), id);
            return;
        }
        // Starting a recent also hands its timer to the holder's onRecentClick, after TimerUtils
        // is told to start it.
        TimerUtils.startRecentTimer(this.holder.itemView.getContext(), id);
        this.holder.onRecentClick.invoke(this.item.timer);
    }
}
