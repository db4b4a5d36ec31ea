/*
 * Wraps one Timer as a row in the recents section, view type 4 in the adapter, and takes its id
 * from that timer. Equality, hashing and the same-item test all rest on the wrapped timer. Each of
 * them checks for RecentItem, so a RecentItem never matches a TimerItem holding the same timer.
 */
package app.timer.list;

import com.renreria.alarmclock.timer.models.Timer;

import kotlinutils.KotlinChecks;

public final class RecentItem extends ListItem {
    public final Timer timer;

    public RecentItem(Timer timer) {
        super(timer.getId());
        KotlinChecks.checkNotNullParameter("data", timer);
        this.timer = timer;
    }

    @Override
    public boolean isSameItem(ListItem item) {
        return (item instanceof RecentItem) && KotlinChecks.areEqual(this.timer, ((RecentItem) item).timer);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecentItem)) return false;
        RecentItem recentItem = (RecentItem) other;
        return KotlinChecks.areEqual(this.timer, recentItem.timer);
    }

    public int hashCode() {
        return this.timer.hashCode();
    }

    public String toString() {
        return "RecentItem(data=" + this.timer + ")";
    }
}
