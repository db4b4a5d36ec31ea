/*
 * Posts the ringing notification for an alarm and follows up on it. showAlarmNotification loads
 * the alarm, creates a high-importance channel keyed by sound and vibration, and posts a
 * notification. Tapping it opens StrongAlertActivity through getAlarmPendingIntent, and its
 * dismiss and snooze intents go back to AlarmService. It then schedules the next occurrence when
 * days is positive and cancels the notification after five minutes.
 * ShowAlarmNotificationCoroutine's invoke only calls it, so the launched job stays active for
 * those minutes.
 */
package app.alarm.coroutines

import com.renreria.alarmclock.strong_alert.StrongAlertActivity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import com.renreria.alarmclock.R
import com.renreria.alarmclock.alarm.AlarmService
import app.alarm.ui.cancelNotification
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun AlarmService.showAlarmNotification(id: Int) {
        val alarm = repository.getAlarmById(id)

        // An id with no stored alarm posts nothing and returns at once.
        if (alarm != null) {
            val fullScreenIntent = getAlarmPendingIntent(this, alarm.id)

            val alarmSound = alarm.soundUri
            // Any sound other than "silent" gets read access granted to the system UI package so
            // it can play the URI. Exceptions from the grant are ignored so the notification is
            // still posted.
            if (alarmSound != "silent") {
                try {
                    grantUriPermission(
                        "com.android.systemui",
                        alarmSound.toUri(),
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                } catch (_: Exception) {}
            }

            // A channel's sound and vibration are fixed once it is created, so both go into the
            // id. Sound "silent" with vibrate false gives "ios_alarm_channel_silent_false", and
            // changing either setting makes a new channel.
            val channelId = "ios_alarm_channel_${alarmSound}_${alarm.vibrate}"
            val channelName =
                alarm.label.ifEmpty { getString(R.string.alarm) }

            // Channels exist only from Android 8.0. Older versions use the sound and vibration set
            // on the builder below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val audioAttributes =
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setLegacyStreamType(AudioManager.STREAM_ALARM)
                        .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                        .build()

                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel =
                    NotificationChannel(
                        channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH
                    )
                channel.enableVibration(alarm.vibrate)
                channel.setSound(
                    alarmSound.toUri(),
                    audioAttributes
                )
                notificationManager.createNotificationChannel(channel)
            }

            val dismissIntent =
                Intent(this, AlarmService::class.java).apply {
                    action = "ACTION_HIDE_ALARM"
                    putExtra("alarm_id", alarm.id)
                    putExtra("Alarm_Channel", channelId)
                }
            // The request code is the alarm id, and FLAG_UPDATE_CURRENT refreshes the extras, so
            // each alarm keeps one dismiss PendingIntent. The snooze intent shares the code but
            // has a different action, so the two stay distinct.
            val dismissPendingIntent = PendingIntent.getService(
                this,
                alarm.id,
                dismissIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val builder =
                NotificationCompat.Builder(this, channelId).apply {
                    setContentTitle(getString(R.string.clock))
                    setContentText(getString(R.string.alarm))
                    setSmallIcon(R.drawable.alarm_nav)
                    setContentIntent(fullScreenIntent)
                    priority = NotificationCompat.PRIORITY_HIGH
                    setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    setAutoCancel(true)
                    // Swiping the notification away sends the same ACTION_HIDE_ALARM intent as the
                    // Dismiss button.
                    setDeleteIntent(dismissPendingIntent)
                    setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    addAction(
                        R.drawable.alarm_nav,
                        getString(R.string.dismiss),
                        dismissPendingIntent
                    )

                    if (alarm.snooze) {
                        val snoozeIntent =
                            Intent(this@showAlarmNotification, AlarmService::class.java)
                                .setAction("ACTION_SNOOZE_ALARM")
                        snoozeIntent.putExtra("alarm_id", alarm.id)
                        val snoozePendingIntent = PendingIntent.getService(
                            this@showAlarmNotification,
                            alarm.id,
                            snoozeIntent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        addAction(
                            R.drawable.alarm_nav,
                            getString(R.string.snooze),
                            snoozePendingIntent
                        )
                    }

                    if (alarmSound != "silent") {
                        setSound(alarmSound.toUri(), AudioManager.STREAM_ALARM)
                    }

                    if (alarm.vibrate) {
                        // The pattern is [500, 500]: wait 500 ms, then vibrate for 500 ms.
                        setVibrate(LongArray(2) { 500 })
                    }
                }

            val notification = builder.build()
            // FLAG_INSISTENT makes the sound repeat until the notification is cancelled or the
            // user acts on it.
            notification.flags = notification.flags or NotificationCompat.FLAG_INSISTENT
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // If posting fails, a short toast reports it and the rest still runs.
            try {
                notificationManager.notify(alarm.id, notification)
            } catch (_: Exception) {
                Toast.makeText(
                    this,
                    R.string.failed_to_show_alarm,
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Only a positive days value schedules the next occurrence here.
            if (alarm.days > 0) repository.scheduleNextAlarm(alarm)

            // Auto cancelNotification
            delay(5 * 60 * 1000L)
            // This runs 300000 ms after posting. If the coroutine is cancelled during the delay,
            // the notification stays up.
            cancelNotification(this, id)
        }
    }

/**
 * Opens the alert screen for the alarm.
 */
fun getAlarmPendingIntent(context: Context, alarmId: Int): PendingIntent {
    // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-activity context such as the
    // service. The alarm id serves as both request code and extra, so calls for the same id update
    // one PendingIntent.
    val intent = Intent(context, StrongAlertActivity::class.java).apply {
        action = "action_fire_alarm"
        putExtra("alarm_id", alarmId)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return PendingIntent.getActivity(
        context,
        alarmId,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}

/**
 * Started by AlarmService with launch.
 */
class ShowAlarmNotificationCoroutine(
    private val service: AlarmService,
    private val id: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.showAlarmNotification(id)
}
