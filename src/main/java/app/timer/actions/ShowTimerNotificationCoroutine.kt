/*
 * Posts the alert notification for a finished timer, with Stop and Repeat actions, on a
 * high-importance channel keyed by sound and vibrate. It then cancels that notification. The
 * function suspends for five minutes between posting and cancelling, so callers launch it in a
 * coroutine, as TimerTicker does with service.scope.
 */
package app.timer.actions

import com.renreria.alarmclock.ClockActivity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import app.alarm.ui.cancelNotification
import com.renreria.alarmclock.R
import com.renreria.alarmclock.timer.TimerService
import com.renreria.alarmclock.timer.models.Timer
import android.app.NotificationChannel
import androidx.core.app.NotificationCompat
import app.timers.createTimerActionIntent
import kotlinx.coroutines.delay

suspend fun showTimerNotification(
    service: TimerService,
    timer: Timer
) {
    val notificationIntent = Intent(service, ClockActivity::class.java).apply {
        this.putExtra("tab_extra", 3)
    }
    // Request code 1 is shared by all timers.
    val contentPendingIntent = PendingIntent.getActivity(
        service,
        1,
        notificationIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    // "silent" means no sound. Read access lets the system UI play the URI, and a failed
    // grant is ignored.
    if (timer.soundUri != "silent") {
        try {
            service.grantUriPermission(
                "com.android.systemui",
                Uri.parse(timer.soundUri),
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        } catch (e: Exception) {
        }
    }

    // Each sound and vibrate pair gets its own channel id, because on Android O and later sound
    // and vibration come from the channel. For example, soundUri "silent" with vibrate false gives
    // "ios_timer_channel_silent_false".
    val channelId = timer.soundUri.let { "ios_timer_channel_" + it + "_" + timer.vibrate }
    val name = timer.label.ifEmpty { service.getString(R.string.timer) }

    // Below API 26 no channel is created. There, the builder's priority, setSound and setVibrate
    // calls below set how the notification alerts.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setLegacyStreamType(AudioManager.STREAM_ALARM)
            .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
            .build()
        val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val iosChannel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH).apply {
            enableVibration(timer.vibrate)
            setSound(Uri.parse(timer.soundUri), audioAttributes)
        }
        notificationManager.createNotificationChannel(iosChannel)
    }
    // Both this intent and closeIntent come from the same createTimerActionIntent call. Swiping
    // the notification away and tapping Stop therefore send matching intents.
    val deletePendingIntent = createTimerActionIntent(service, timer)
    val builder = NotificationCompat.Builder(service, channelId).apply {
        setContentTitle(service.getString(R.string.timer))
        setContentText(name)
        setSmallIcon(R.drawable.timer_nav)
        setContentIntent(contentPendingIntent)
        setPriority(NotificationCompat.PRIORITY_HIGH)
        // Default lights; flags 1 and 0x10 add show-lights and auto-cancel.
        setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        setAutoCancel(true)
        val closeText = service.getString(R.string.stop)
        val closeIntent = createTimerActionIntent(service, timer)
        addAction(R.drawable.clock_close_x, closeText, closeIntent)
        val repeatText = service.getString(R.string.repeat)
        val repeatIntent = Intent(service, TimerService::class.java).apply {
            action =
                "action_repeat_timer"
            putExtra("extra_timer_id", timer.id)
            putExtra("timer_notification_channel", channelId)
        }
        // Using timer.id as the request code keeps each timer's Repeat PendingIntent separate.
        // FLAG_UPDATE_CURRENT refreshes the extras when one already exists for that id.
        val repeatPendingIntent = PendingIntent.getService(
            service,
            timer.id,
            repeatIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        addAction(R.drawable.timer_nav, repeatText, repeatPendingIntent)
        setDeleteIntent(deletePendingIntent)
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        if (timer.soundUri != "silent") {
            setSound(Uri.parse(timer.soundUri), AudioManager.STREAM_ALARM)
        }
        if (timer.vibrate) {
            // LongArray(2) { 500L } is [500, 500]: wait 500 ms, then vibrate for 500 ms.
            setVibrate(LongArray(2) { 500L })
        }
    }
    val notification = builder.build()
    // Keep repeating the sound until the user reacts
    notification.flags = notification.flags or Notification.FLAG_INSISTENT
    val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // If notify throws, only a toast is shown. The delay and cancel below still run.
    try {
        notificationManager.notify(
            timer.id,
            notification
        )
    } catch (e: Exception) {
        Toast.makeText(service, R.string.failed_to_show_timer, Toast.LENGTH_SHORT).show()
    }
    // Remove the notification after five minutes
    delay(300000L)
    cancelNotification(service, timer.id)
}
