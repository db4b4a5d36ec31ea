package base;

import android.view.View;

/**
 * Holder type of the timer list; the same rows as the swipe adapters' holders.
 */
public abstract class BaseViewHolder extends recycler.BaseViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
