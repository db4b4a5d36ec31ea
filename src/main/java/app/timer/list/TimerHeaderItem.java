/*
 * Stands for the timers header row, view type 0 in the adapter, with fixed id -1 and no data; any
 * two instances are equal, so isSameItem accepts any TimerHeaderItem.
 */
package app.timer.list;

import kotlinutils.KotlinChecks;

public final class TimerHeaderItem extends ListItem {
    public static final TimerHeaderItem INSTANCE = new TimerHeaderItem();

    public TimerHeaderItem() {
        super(-1);
    }

    @Override
    public boolean isSameItem(ListItem item) {
        return KotlinChecks.areEqual(item, INSTANCE);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimerHeaderItem)) return false;
        return true;
    }

    public int hashCode() {
        return -64159423;
    }

    public String toString() {
        return "TimerHeader";
    }
}
