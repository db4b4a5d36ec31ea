/*
 * Stands for the single row holding the preset strip, view type 6 in the adapter, with fixed id -5
 * and no data; every instance equals every other, so isSameItem accepts any PresetListItem.
 */
package app.timer.list;

import kotlinutils.KotlinChecks;

public final class PresetListItem extends ListItem {
    public static final PresetListItem INSTANCE = new PresetListItem();

    public PresetListItem() {
        super(-5);
    }

    @Override
    public boolean isSameItem(ListItem item) {
        return KotlinChecks.areEqual(item, INSTANCE);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PresetListItem)) return false;
        return true;
    }

    public int hashCode() {
        return -707137746;
    }

    public String toString() {
        return "PresetList";
    }
}
