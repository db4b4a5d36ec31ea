/*
 * On any broadcast it receives, starts AlarmService with ACTION_RESCHEDULE_ALARMS, then starts
 * TimerService with a plain intent.
 */
package com.renreria.alarmclock.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renreria.alarmclock.timer.TimerService;

public final class BootCompletedReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Log.d("BootCompletedReceiver", "onReceive: ");
        // With a null context neither service can be started, so the broadcast is ignored.
        if (context != null) {
            Intent serviceIntent = new Intent(context, AlarmService.class);
            serviceIntent.setAction("ACTION_RESCHEDULE_ALARMS");
            context.startService(serviceIntent);
            context.startService(new Intent(context, TimerService.class));
        }
    }
}
