package alarm.swipe;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import recycler.TouchCallback;

/**
 * Touch helper callback that keeps a reference to the owning adapter. Rows move only when a holder
 * starts the drag itself (the world clock's handle); the new order goes to onItemsDeleted once the
 * row is dropped.
 */
public final class ItemMoveCallback extends TouchCallback {
    public final SwipeListAdapter adapter;
    public ArrayList movedItems;

    public ItemMoveCallback(SwipeListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getBindingAdapterPosition();
        boolean movable = position != RecyclerView.NO_POSITION && adapter.supportsSwipe(adapter.getCurrentList().get(position));
        return makeMovementFlags(movable ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION || !adapter.supportsSwipe(adapter.getCurrentList().get(to))) {
            return false;
        }
        // Moves that follow each other build on the last order, which the list may not show yet.
        ArrayList items = new ArrayList(movedItems != null ? movedItems : adapter.getCurrentList());
        items.add(to, items.remove(from));
        movedItems = items;
        adapter.submitList(items);
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (movedItems != null) {
            adapter.listener.onItemsDeleted(movedItems);
            movedItems = null;
        }
    }
}
