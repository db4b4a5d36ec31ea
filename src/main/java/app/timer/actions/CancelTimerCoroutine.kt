/*
 * Tears a timer down in order: it cancels the notification, deletes the notification channel,
 * stops and unregisters the running ticker, deletes the stored timer, and broadcasts
 * "action_delete_timer" with the id locally.
 */
package app.timer.actions

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.alarm.ui.deleteNotificationChannel2
import app.alarm.ui.getTimerRepositoryInstance
import com.renreria.alarmclock.timer.TimerService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

suspend fun cancelTimer(
    service: TimerService,
    timerId: Int
) {
    val instance = getTimerRepositoryInstance(service)
    val timer = instance.getTimer(timerId)
    val notificationManager =
        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(timerId)
    // This id must match the one showTimerNotification builds. For example, soundUri "silent" with
    // vibrate true gives "ios_timer_channel_silent_true". A null timer appends "null" for both
    // parts.
    val channelId = StringBuilder()
        .append("ios_timer_channel")
        .append("_")
        .append(timer?.soundUri)
        .append("_")
        .append(timer?.vibrate)
        .toString()
    deleteNotificationChannel2(service, channelId)
    // The ticker is cancelled before it is removed, because dropping it from the map alone would
    // leave the countdown ticking.
    service.timers[timerId]?.cancel()
    service.timers.remove(timerId)
    getTimerRepositoryInstance(service).deleteTimerAsync(timerId)
    LocalBroadcastManager.getInstance(service).sendBroadcast(
        (Intent(
            "action_delete_timer"
        ).putExtra("extra_timer_id", timerId))
    )
}
