package recycler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/**
 * ListAdapter over plain items and BaseViewHolder rows.
 */
public abstract class BaseListAdapter extends ListAdapter<Object, BaseViewHolder> {
    public BaseListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
