/*
 * Holds the views of one alarm row and hands them to BaseClockViewHolder, along with the
 * select-position and scroll callbacks. expand() sends the row's Alarm to onItemClick, and
 * collapse() sends the whole AlarmItem to onDeleteRequest. The adapter swaps in the current
 * AlarmItem on every bind. The enabled switch's callbacks receive this holder so they can reach
 * that current item.
 */
package app.alarm.list;

import android.widget.ImageView;

import app.alarm.viewmodel.AlarmItem;

import alarm.swipe.BaseClockViewHolder;
import bindings.ItemAlarmBinding;

import androidx.room.SwipeRowCallback;

import com.renreria.alarmclock.alarm.model.Alarm;
import com.renreria.views.TextViewCustomFont;
import com.renreria.views.view.IOSSwitchView;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import handlers.PositionCallback;

import scroll.ScrollEnableCallback;

public final class AlarmViewHolder extends BaseClockViewHolder {
    /**
     * Mutable on purpose: the adapter reassigns it on every bind, and every callback reads it at
     * call time.
     */
    public AlarmItem alarmItem;
    public final ItemAlarmBinding binding;
    public final Function1 onDeleteRequest;
    public final Function1 onItemClick;
    public final Function2 onVerifyChecked;


    public AlarmViewHolder(ItemAlarmBinding binding,
                           PositionCallback onDeleteRequest,
                           Function1 onItemClick,
                           Function2 onVerifyChecked,
                           Function2 onSelectPosition,
                           ScrollEnableCallback onSetEnableScroll,
                           Function2 onToggle)
    {super(binding.root, binding.deleteText, binding.deleteSwipe,
            ArraysKt.asList(new TextViewCustomFont[]{binding.hourText, binding.labelText}),
            (IOSSwitchView) binding.enabledView, binding.divider,
            (ImageView) binding.deleteButton, (ImageView) binding.nextButton,
            onSelectPosition, onSetEnableScroll,
            false);

        this.binding = binding;
        this.onDeleteRequest = onDeleteRequest;
        this.onItemClick = onItemClick;
        this.onVerifyChecked = onVerifyChecked;


        // A placeholder item keeps alarmItem non-null before the first bind, when the adapter
        // reads the old alarm's hash code for its log line.
        Alarm alarm = new Alarm();

        alarmItem = new AlarmItem(alarm);
        IOSSwitchView enabledView = (IOSSwitchView) binding.enabledView;
        // Both switch callbacks get this holder rather than a fixed item, so they see whichever
        // AlarmItem was bound last.
        enabledView.setOnVerifyChecked(new PositionCallback(2, this));
        enabledView.setOnSetChecked(new SwipeRowCallback(this, 2, onToggle));
    }

    @Override // alarm.swipe.BaseClockViewHolder
    public final void expand() {
        Alarm alarm = alarmItem.alarm;
        onItemClick.invoke(alarm);
    }

    @Override // alarm.swipe.BaseClockViewHolder
    public final void collapse() {
        onDeleteRequest.invoke(alarmItem);
    }
}
