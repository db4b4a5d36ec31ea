/*
 * Loads the alarm named by the launching intent, stores it on the activity, and sets up the alert
 * screen for it. If the alarm is found, effects start, the label is filled, and the buttons are
 * wired. Which buttons are wired depends on alarm.snooze. If no alarm is found, the screen is left
 * untouched.
 */
package alert

import android.util.Log
import android.view.View
import app.cityselect.ViewClickHandler
import com.renreria.alarmclock.R
import com.renreria.alarmclock.strong_alert.StrongAlertActivity
import com.renreria.views.TextViewCustomFont

suspend fun bindAlarm(activity: StrongAlertActivity) {
    // An id below 0, including the default -1 used when the extra is absent, skips the repository
    // lookup and leaves activity.alarm null.
    activity.alarm = activity.intent.getIntExtra(
        "alarm_id",
        -1
    ).takeIf { it > -1 }
        ?.let { activity.getAlarmRepository().getAlarm(it) }
    Log.i("AlertActivity", "bindAlarm: loaded alarm ${activity.alarm}")

    activity.alarm?.let { alarm ->
        activity.setupEffects()

        (activity.binding.label as TextViewCustomFont).text =
            alarm.label.ifEmpty { activity.getString(R.string.alarm) }

        // With snooze, both buttons show: Snooze goes to ViewClickHandler with code 3 and the
        // alarm, and Stop uses AlertClickListener with code 0. Without snooze, a single Stop uses
        // code 1, and the second button is hidden.
        if (alarm.snooze) {
            (activity.binding.firstButton as TextViewCustomFont).text = activity.getString(R.string.snooze)

            (activity.binding.firstButton as TextViewCustomFont).setOnClickListener(
                ViewClickHandler(
                    activity,
                    3,
                    alarm
                )
            )
            (activity.binding.secondButton as TextViewCustomFont).text = activity.getString(R.string.stop)

            (activity.binding.secondButton as TextViewCustomFont).setOnClickListener(
                AlertClickListener(
                    activity,
                    0
                )
            )
            (activity.binding.secondButton as TextViewCustomFont).visibility = View.VISIBLE
        } else {
            (activity.binding.firstButton as TextViewCustomFont).text = activity.getString(R.string.stop)

            (activity.binding.firstButton as TextViewCustomFont).setOnClickListener(
                AlertClickListener(
                    activity,
                    1
                )
            )
            (activity.binding.secondButton as TextViewCustomFont).visibility = View.GONE
        }
    }
}
