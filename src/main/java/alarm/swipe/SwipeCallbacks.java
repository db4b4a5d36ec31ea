/*
 * Receiver for SwipeListAdapter events: one clicked item, or a whole item list.
 */
package alarm.swipe;

import java.util.ArrayList;

public interface SwipeCallbacks {
    void onItemClicked(Object item);

    void onItemsDeleted(ArrayList items);
}
