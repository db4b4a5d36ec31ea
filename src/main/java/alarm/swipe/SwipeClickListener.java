/*
 * Click listener for a BaseClockViewHolder whose code says which view it sits on: 0 the edit
 * button, 1 the content panel, anything else the row itself.
 */
package alarm.swipe;

import android.view.View;

import kotlinutils.KotlinChecks;

public final class SwipeClickListener implements View.OnClickListener {
    public final int action;

    public final BaseClockViewHolder holder;

    public SwipeClickListener(BaseClockViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BaseClockViewHolder holder = this.holder;
        switch (action) {
            case 0:
                KotlinChecks.checkNotNullParameter("this$0", holder);
                // Tapping edit on an unselected row asks for it to be selected, passing its
                // position and true.
                if (!holder.active) {
                    Integer position = holder.getAdapterPosition();
                    Boolean reset = Boolean.TRUE;
                    holder.onSelectPosition.invoke(position, reset);
                }
                return;
            case 1:
                KotlinChecks.checkNotNullParameter("this$0", holder);
                // A tap on the content collapses the row only when it is selected.
                if (holder.active) {
                    holder.collapse();
                }
                return;
            default:
                KotlinChecks.checkNotNullParameter("this$0", holder);
                // Row taps only matter while the row is revealed: a selected row is deselected
                // with -1, and any other row is expanded.
                if (holder.revealed) {
                    if (holder.active) {
                        Integer position = -1;
                        Boolean reset = Boolean.TRUE;
                        holder.onSelectPosition.invoke(position, reset);
                    } else {
                        holder.expand();
                    }
                }
                return;
        }
    }
}
