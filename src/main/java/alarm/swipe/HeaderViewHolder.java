/*
 * Inflates the header layout as a list row and sets its text once from the given string resource.
 */
package alarm.swipe;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renreria.alarmclock.R;

import recycler.BaseViewHolder;

/**
 * The large title row at the top of a tab's list.
 */
public class HeaderViewHolder extends BaseViewHolder {
    public final TextView title;

    public HeaderViewHolder(ViewGroup parent, int titleRes) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clock_header, parent, false));
        this.title = itemView.findViewById(R.id.header_text);
        this.title.setText(titleRes);
    }
}
