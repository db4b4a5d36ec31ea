/*
 * Stands for the title row above the preset strip, view type 5 in the adapter, with fixed id -4
 * and no data; every instance equals every other, so isSameItem accepts any PresetTitleItem.
 */
package app.timer.list;

import kotlinutils.KotlinChecks;

public final class PresetTitleItem extends ListItem {
    public static final PresetTitleItem INSTANCE = new PresetTitleItem();

    public PresetTitleItem() {
        super(-4);
    }

    @Override
    public boolean isSameItem(ListItem item) {
        return KotlinChecks.areEqual(item, INSTANCE);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PresetTitleItem)) return false;
        return true;
    }

    public int hashCode() {
        return -439044664;
    }

    public String toString() {
        return "PresetTitle";
    }
}
