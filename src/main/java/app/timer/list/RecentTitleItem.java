/*
 * Stands for the recents title row, view type 3 in the adapter, shown with its divider, with fixed
 * id -3 and no data; any two instances are equal, so isSameItem accepts any RecentTitleItem.
 */
package app.timer.list;

import kotlinutils.KotlinChecks;

public final class RecentTitleItem extends ListItem {
    public static final RecentTitleItem INSTANCE = new RecentTitleItem();

    public RecentTitleItem() {
        super(-3);
    }

    @Override
    public boolean isSameItem(ListItem item) {
        return KotlinChecks.areEqual(item, INSTANCE);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecentTitleItem)) return false;
        return true;
    }

    public int hashCode() {
        return -1390272564;
    }

    public String toString() {
        return "RecentTitle";
    }
}
