/*
 * Base for list rows: an integer id plus a same-item test.
 */
package app.timer.list;

public abstract class ListItem {
    public final int itemId;

    public ListItem(int itemId) {
        this.itemId = itemId;
    }

    public abstract boolean isSameItem(ListItem other);
}
