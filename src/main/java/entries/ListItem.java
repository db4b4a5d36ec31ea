package entries;

/**
 * Base for keyed list rows: the same item by isSameItem, the same contents by key.
 */
public abstract class ListItem {
    public final String key;

    public ListItem(String key) {
        this.key = key;
    }

    public abstract boolean isSameItem(ListItem other);
}
