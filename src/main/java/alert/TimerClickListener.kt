package alert

import android.view.View
import app.timers.stopTimer
import app.timers.timerIntent
import com.renreria.alarmclock.strong_alert.StrongAlertActivity
import com.renreria.alarmclock.timer.models.Timer

/**
 * The timer alert's buttons: kind 0 stops the timer, kind 1 repeats it; both finish the screen.
 */
class TimerClickListener(
    val activity: StrongAlertActivity,
    val timer: Timer,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> stopTimer(activity, timer.id)
            else -> activity.startService(timerIntent(activity, "action_repeat_timer", timer.id))
        }
        activity.finish()
    }
}
