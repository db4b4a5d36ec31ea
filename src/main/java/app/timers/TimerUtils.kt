/*
 * Helpers that send timer commands to TimerService and format durations. timerIntent builds each
 * command as an explicit Intent with an action string and the id under extra_timer_id, and the
 * start, stop, cancel and recent helpers deliver it with startService. createTimerActionIntent
 * wraps the delete command in a PendingIntent keyed by the timer id. rescheduleTimer looks up the
 * stored timer and resends the start command only while that timer is Running.
 */
@file:JvmName("TimerUtils")

package app.timers

import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import app.alarm.ui.getTimerRepositoryInstance
import com.renreria.alarmclock.R
import com.renreria.alarmclock.timer.TimerService
import com.renreria.alarmclock.timer.models.Timer
import com.renreria.alarmclock.timer.models.TimerState

/** A duration in words, e.g. "1 hr 5 min" or "1 min 30 sec". */
fun formatTimerLabel(millis: Long, context: Context): String {
    // Truncates to whole seconds: 90500 ms becomes 90.
    val seconds = (millis / 1000).toInt()
    val parts = mutableListOf<String>()
    if (seconds >= 3600) parts += "${seconds / 3600} ${context.getString(R.string.hr)}"
    if (seconds % 3600 >= 60) parts += "${seconds % 3600 / 60} ${context.getString(R.string.min)}"
    // Traced for 90 seconds: no hour part, 90 % 3600 = 90 gives "1 min", 90 % 60 = 30 gives "30
    // sec", so the result is "1 min 30 sec". Zero gives "0 sec", because parts is still empty
    // here.
    if (seconds % 60 > 0 || parts.isEmpty()) parts += "${seconds % 60} ${context.getString(R.string.sec)}"
    return parts.joinToString(" ")
}

fun timerIntent(context: Context, action: String, timerId: Int): Intent =
    Intent(context, TimerService::class.java).setAction(action).putExtra("extra_timer_id", timerId)

fun startTimer(context: Context, timerId: Int) {
    context.startService(timerIntent(context, "action_start_timer", timerId))
}

fun stopTimer(context: Context, timerId: Int) {
    context.startService(timerIntent(context, "action_stop_timer", timerId))
}

fun cancelTimer(context: Context, timerId: Int) {
    context.startService(timerIntent(context, "action_delete_timer", timerId))
}

fun startRecentTimer(context: Context, timerId: Int) {
    context.startService(timerIntent(context, "action_start_recent_timer", timerId))
}

/** Deletes the timer: the finished alert's Stop and its dismissal. */
fun createTimerActionIntent(context: Context, timer: Timer): PendingIntent = PendingIntent.getService(
    context, timer.id, timerIntent(context, "action_delete_timer", timer.id),
    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
)

/** A running timer's ticker is rebuilt from the saved timer, so a new label or sound is kept. */
suspend fun rescheduleTimer(context: Context, timerId: Int) {
    // A missing timer gives a null state, which is not Running, so nothing is started.
    if (getTimerRepositoryInstance(context.applicationContext as ContextWrapper).getTimer(timerId)?.state is TimerState.Running) {
        startTimer(context, timerId)
    }
}
