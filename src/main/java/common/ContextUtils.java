package common;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The item callback that ItemDiffCallback extends, with the holder context helper.
 */
public abstract class ContextUtils extends DiffUtil.ItemCallback<Object> {
    public static Context getContext(RecyclerView.ViewHolder holder) {
        return context.ContextUtils.getContext(holder);
    }
}
