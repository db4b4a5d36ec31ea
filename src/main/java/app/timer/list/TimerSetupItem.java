/*
 * Stands for the timer setup picker row, view type 1 in the adapter, with fixed id -2 and no data;
 * any two instances are equal, so isSameItem accepts any TimerSetupItem.
 */
package app.timer.list;

import kotlinutils.KotlinChecks;

public final class TimerSetupItem extends ListItem {
    public static final TimerSetupItem INSTANCE = new TimerSetupItem();

    public TimerSetupItem() {
        super(-2);
    }

    @Override
    public boolean isSameItem(ListItem item) {
        return KotlinChecks.areEqual(item, INSTANCE);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimerSetupItem)) return false;
        return true;
    }

    public int hashCode() {
        return -546081463;
    }

    public String toString() {
        return "TimerSetup";
    }
}
