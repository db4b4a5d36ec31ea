/*
 * Holds one repeat-day row's root and its divider, day selector and title as plain Views; the
 * constructor only stores them.
 */
package holders;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binding of a repeat-day row (item_alarm_repeat).
 */
public final class ItemAlarmRepeatBinding {
    public final RelativeLayout root;
    public final View divider;
    public final View selectDay;
    public final View title;

    public ItemAlarmRepeatBinding(RelativeLayout root, View divider, View selectDay, View title) {
        this.root = root;
        this.divider = divider;
        this.selectDay = selectDay;
        this.title = title;
    }
}
