package scroll;

import androidx.recyclerview.widget.RecyclerView;

import com.renreria.alarmclock.common.view.CustomLinearLayoutManager;

import java.util.ArrayList;

import alarm.swipe.SwipeListAdapter;

import app.result.UnitResult;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of a swipe adapter, chosen by kind:
 * 1 (item): removes the item's row, then hands the item to the adapter's listener;
 * 5 (enabled): turns the list's scrolling on or off while a row is dragged.
 */
public class ScrollEnableCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ScrollEnableCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        SwipeListAdapter adapter = (SwipeListAdapter) target;
        if (kind == 1) {
            adapter.selectedPosition = -1;
            ArrayList items = new ArrayList(adapter.getCurrentList());
            items.remove(value);
            adapter.submitList(items);
            adapter.listener.onItemClicked(value);
        } else {
            RecyclerView list = adapter.recyclerView;
            if (list != null && list.getLayoutManager() instanceof CustomLinearLayoutManager) {
                ((CustomLinearLayoutManager) list.getLayoutManager()).scrollEnabled = (Boolean) value;
            }
        }
        return UnitResult.INSTANCE;
    }
}
