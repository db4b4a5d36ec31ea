package base;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The timer list's adapter base: recycler.BaseListAdapter under the name the timer adapter uses.
 */
public abstract class BaseListAdapter extends recycler.BaseListAdapter {
    public BaseListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
