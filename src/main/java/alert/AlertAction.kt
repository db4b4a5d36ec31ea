/*
 * Runs one of two end actions for the strong alert screen, picked by the integer action code. Code
 * 0 stops the activity's timer, if it has one, and then finishes the activity. Any other code
 * posts a notification for the activity's alarm, if it has one, and then always calls
 * dismissAlarm.
 */
package alert

import android.app.NotificationManager
import android.content.Context
import app.alarm.ui.createContentIntent
import app.alarm.ui.formatAlarmTime
import com.renreria.alarmclock.R
import com.renreria.alarmclock.strong_alert.StrongAlertActivity
import app.timers.stopTimer
import androidx.core.app.NotificationCompat

/**
 * The action value only matters in the when in run: 0 takes the timer branch, and every other
 * value, such as 1 or 3, takes the alarm branch.
 */
class AlertAction(
    val activity: StrongAlertActivity,
    val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            // When activity.timer is null, the stop call is skipped, but finish still runs.
            0 -> {
                val timer = activity.timer
                if (timer != null) {
                    stopTimer(
                        activity,
                        timer.id
                    )
                }
                activity.finish()
            }
            else -> {
                val alarm = activity.alarm
                if (alarm != null) {
                    val notificationManager =
                        activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val builder =
                        NotificationCompat.Builder(activity, "alarm_missing_notification_channel").apply {
                            setStyle(NotificationCompat.BigTextStyle())
                            setSmallIcon(R.drawable.alarm_nav)
                            val intent = createContentIntent(activity, -1)
                            setContentIntent(intent)
                            priority = NotificationCompat.PRIORITY_DEFAULT
                            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                            setContentTitle(activity.getString(R.string.alarm_missed))
                            // The text is the localized prefix (which ends in a space) followed by
                            // the formatted alarm time.
                            setContentText(
                                activity.getString(R.string.you_missed_an_alarm_at) + formatAlarmTime(
                                    alarm
                                )
                            )
                        }
                    val newAlarmNotification = builder.build()
                    // Using alarm.id as the notification id means a later notify for the same
                    // alarm replaces this notification instead of adding a second one.
                    notificationManager.notify(alarm.id, newAlarmNotification)
                }
                // This runs even when alarm is null, so the alarm is dismissed whether or not a
                // notification was posted.
                activity.dismissAlarm()
            }
        }
    }

}
