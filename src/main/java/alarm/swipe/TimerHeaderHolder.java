package alarm.swipe;

import android.view.ViewGroup;

/**
 * The timer list's title row.
 */
public final class TimerHeaderHolder extends HeaderViewHolder {
    public TimerHeaderHolder(ViewGroup parent, int titleRes) {
        super(parent, titleRes);
    }
}
