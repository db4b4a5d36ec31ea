/*
 * Routes a timer row's clicks by kind, to the holder's onItemClick or to TimerUtils, using the
 * item's timer.
 */
package app.timer.list;

import android.content.Context;
import android.view.View;

import com.renreria.alarmclock.timer.models.Timer;
import com.renreria.alarmclock.timer.models.TimerState;

import app.timers.TimerUtils;

/**
 * A timer row's clicks: kind 0 the row (open it), 1 delete, 2 the ring button (pause a running
 * timer, else start it).
 */
public final class TimerItemClickListener implements View.OnClickListener {
    public final TimerItemHolder holder;
    public final TimerItem item;
    public final int kind;

    public TimerItemClickListener(TimerItemHolder holder, TimerItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    /**
     * This constructor, with its arguments in the other order, builds the ring-button listener
     * (kind 2).
     */
    public TimerItemClickListener(TimerItem item, TimerItemHolder holder) {
        this(holder, item, 2);
    }

    @Override
    public final void onClick(View view) {
        Timer timer = this.item.timer;
        Context context = this.holder.itemView.getContext();
        switch (this.kind) {
            case 0:
                this.holder.onItemClick.invoke(timer);
                return;
            case 1:
                TimerUtils.cancelTimer(context, timer.getId());
                return;
            default:
                // Only the Running state counts as running; any other state, Idle included, goes
                // to startTimer.
                if (timer.getState() instanceof TimerState.Running) {
                    TimerUtils.stopTimer(context, timer.getId());
                } else {
                    TimerUtils.startTimer(context, timer.getId());
                }
        }
    }
}
