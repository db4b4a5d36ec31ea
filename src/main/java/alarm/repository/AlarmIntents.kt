/*
 * Helpers for alarm scheduling: the service PendingIntent that fires an alarm, the current minute
 * of the day and the battery-optimization check.
 */
package alarm.repository

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import app.alarm.ui.createContentIntent
import com.renreria.alarmclock.alarm.AlarmService
import com.renreria.alarmclock.alarm.model.Alarm
import java.util.Calendar

/**
 * The AlarmManager operation for an alarm; arming and cancelling build the same intent.
 */
fun createAlarmPendingIntent(context: Context, alarm: Alarm): PendingIntent {
    val intent = Intent(context, AlarmService::class.java).apply {
        action = "ACTION_ALARM_ON_TIME"
        putExtra("alarm_id", alarm.id)
    }
    // Using alarm.id as the request code keeps each alarm's PendingIntent separate, since intents
    // that differ only in extras match; FLAG_UPDATE_CURRENT refreshes the extras of an existing
    // one.
    return PendingIntent.getService(
        context,
        alarm.id,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}

fun createAlarmIntent(context: Context, alarmId: Int): PendingIntent = createContentIntent(context, alarmId)

fun currentMinutesOfDay(): Int {
    val calendar = Calendar.getInstance()
    // Minutes since local midnight, from 0 to 1439; 7:30 gives 7*60+30 = 450.
    return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
}

fun Context.isBatteryOptimized(): Boolean {
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
    // Being exempt from optimizations means not optimized, hence the negation.
    return !powerManager.isIgnoringBatteryOptimizations(packageName)
}
