/*
 * Returns a RecyclerView view holder's context, taken from its item view.
 */
package context;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static Context getContext(RecyclerView.ViewHolder holder) {
        return holder.itemView.getContext();
    }
}
