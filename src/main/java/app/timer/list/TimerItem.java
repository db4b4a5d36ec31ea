/*
 * Wraps one Timer as a row in the timer list, view type 2 in the adapter, and takes its id from
 * that timer. Equality, hashing and the same-item test all rest on the wrapped timer. Each checks
 * for TimerItem, so a TimerItem never matches a RecentItem holding the same timer.
 */
package app.timer.list;

import com.renreria.alarmclock.timer.models.Timer;

import kotlinutils.KotlinChecks;

public final class TimerItem extends ListItem {
    public final Timer timer;

    public TimerItem(Timer timer) {
        super(timer.getId());
        KotlinChecks.checkNotNullParameter("data", timer);
        this.timer = timer;
    }

    @Override
    public boolean isSameItem(ListItem item) {
        return (item instanceof TimerItem) && KotlinChecks.areEqual(this.timer, ((TimerItem) item).timer);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimerItem)) return false;
        TimerItem timerItem = (TimerItem) other;
        return KotlinChecks.areEqual(this.timer, timerItem.timer);
    }

    public int hashCode() {
        return this.timer.hashCode();
    }

    public String toString() {
        return "Item(data=" + this.timer + ")";
    }
}
