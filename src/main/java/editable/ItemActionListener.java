package editable;

import java.util.ArrayList;

import alarm.swipe.SwipeCallbacks;

/**
 * The alarm list's names for the swipe adapter's callbacks: onItemRemoved is onItemClicked (a row
 * deleted), onItemsChanged is onItemsDeleted.
 */
public interface ItemActionListener extends SwipeCallbacks {
    void onItemRemoved(Object item);

    void onItemsChanged(ArrayList items);

    @Override
    default void onItemClicked(Object item) {
        onItemRemoved(item);
    }

    @Override
    default void onItemsDeleted(ArrayList items) {
        onItemsChanged(items);
    }
}
