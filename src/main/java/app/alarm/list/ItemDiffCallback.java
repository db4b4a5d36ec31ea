/*
 * One DiffUtil callback is shared by several lists, and the type fixed at construction selects
 * which item class both methods cast to. Type 0 handles alarm list items and type 1 handles
 * AlarmRepeat. Type 2 handles the timer ListItem, and any other value handles entries.ListItem.
 * Constructing it with a type that does not match the list's items causes ClassCastException on
 * the first diff.
 */
package app.alarm.list;

import app.timer.list.ListItem;

import com.renreria.alarmclock.alarm.model.AlarmRepeat;

import androidx.recyclerview.widget.DiffUtil;

import kotlinutils.KotlinChecks;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int type;

    public ItemDiffCallback(int i) {
        super();
        this.type = i;
    }

    @Override
    public final boolean areItemsTheSame(Object a, Object b) {
        switch (this.type) {
            case 0: {
                return ((app.alarm.viewmodel.ListItem) a).isSameItem((app.alarm.viewmodel.ListItem) b);
            }

            case 1: {
                // Repeat rows count as the same item only if the day bit, the selection flag and
                // the repeat text all match.
                AlarmRepeat alarmRepeatA = (AlarmRepeat) a;
                AlarmRepeat alarmRepeatB = (AlarmRepeat) b;
                // Because isSelectDay is part of identity, a row whose selection flips is diffed
                // as a different item rather than a changed one.
                return alarmRepeatA.getDayBit() == alarmRepeatB.getDayBit() && alarmRepeatA.isSelectDay() == alarmRepeatB.isSelectDay()
                        && KotlinChecks.areEqual(alarmRepeatA.getDayRepeat(), alarmRepeatB.getDayRepeat());
            }

            case 2: {
                return ((ListItem) a).itemId == (((ListItem) b).itemId);
            }

            default: {
                return ((entries.ListItem) a).isSameItem((entries.ListItem) b);
            }
        }
    }

    @Override
    public final boolean areContentsTheSame(Object a, Object b) {
        switch (this.type) {
            default: {
                // The default case compares entries by their key using null-safe equality.
                return KotlinChecks.areEqual(((entries.ListItem) a).key, ((entries.ListItem) b).key);
            }

            case 0: {
                return ((app.alarm.viewmodel.ListItem) a).itemId == (((app.alarm.viewmodel.ListItem) b).itemId);
            }

            case 1: {
                // Once identity holds for type 1, contents are judged by the day bit alone.
                return ((AlarmRepeat) a).getDayBit() == (((AlarmRepeat) b).getDayBit());
            }

            case 2: {
                return ((ListItem) a).isSameItem((ListItem) b);
            }
        }
    }
}
