/*
 * Handles a tap on a repeat row by passing the repeat and the position captured at bind time to
 * the adapter's onRepeatClick.
 */
package app.alarm.list;

import android.view.View;

import com.renreria.alarmclock.alarm.model.AlarmRepeat;

public final class RepeatClickListener implements View.OnClickListener {
    public final RepeatAdapter adapter;
    public final AlarmRepeat repeat;
    public final int position;

    public RepeatClickListener(RepeatAdapter repeatAdapter, AlarmRepeat alarmRepeat, int i) {
        this.adapter = repeatAdapter;
        this.repeat = alarmRepeat;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        RepeatAdapter repeatAdapter = this.adapter;
        AlarmRepeat alarmRepeat = this.repeat;
        int i = this.position;
        // The callback is read from the adapter when the tap happens, and the position is boxed to
        // fit Function2's Object parameters.
        repeatAdapter.onRepeatClick.invoke(alarmRepeat, Integer.valueOf(i));
    }
}
