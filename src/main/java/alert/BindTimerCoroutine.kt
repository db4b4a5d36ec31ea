/*
 * Does the same as bindAlarm, but for a timer. It reads "extra_timer_id", loads the timer into
 * activity.timer, and, if found, starts effects and sets the label. It then wires Stop and Repeat
 * to TimerClickListener with codes 0 and 1.
 */
package alert

import android.util.Log
import app.alarm.ui.getTimerRepositoryInstance
import com.renreria.alarmclock.R
import com.renreria.alarmclock.strong_alert.StrongAlertActivity
import com.renreria.views.TextViewCustomFont

suspend fun bindTimer(activity: StrongAlertActivity) {
    // A negative id, including the -1 used when the extra is missing, skips the lookup, and
    // nothing below runs.
    activity.timer = activity.intent.getIntExtra("extra_timer_id", -1)
        .takeIf { it > -1 }
        ?.let { getTimerRepositoryInstance(activity).getTimer(it) }

    Log.i("AlertActivity", "bindTimer: loaded timer ${activity.timer}")

    activity.timer?.let { timer ->
        activity.setupEffects()
        (activity.binding.label as TextViewCustomFont).text =
            timer.label.ifEmpty { activity.getString(R.string.timer) }

        (activity.binding.firstButton as TextViewCustomFont).text = activity.getString(R.string.stop)

        (activity.binding.firstButton as TextViewCustomFont).setOnClickListener(
            TimerClickListener(
                activity,
                timer,
                0
            )
        )

        (activity.binding.secondButton as TextViewCustomFont).text = activity.getString(R.string.repeat)

        (activity.binding.secondButton as TextViewCustomFont).setOnClickListener(
            TimerClickListener(
                activity,
                timer,
                1
            )
        )
    }

}
