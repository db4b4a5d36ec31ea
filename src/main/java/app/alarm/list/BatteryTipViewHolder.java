/*
 * Creates the battery tip row from item_alarm_battery_tip and connects its tip_button to an
 * ActionClickListener that is given this holder.
 */
package app.alarm.list;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.coroutines.ActionClickListener;

import com.renreria.alarmclock.R;

import adapters.AppSettingsHolder;

public final class BatteryTipViewHolder extends AppSettingsHolder {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

    public BatteryTipViewHolder(RecyclerView parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm_battery_tip, parent, false));
        View view = itemView;
        // findViewById is called directly, so a layout without tip_button fails here with a
        // NullPointerException.
        view.findViewById(R.id.tip_button).setOnClickListener(new ActionClickListener(1, this));
    }

}
