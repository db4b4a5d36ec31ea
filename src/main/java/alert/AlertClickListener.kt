package alert

import android.view.View
import com.renreria.alarmclock.strong_alert.StrongAlertActivity

/**
 * Stop on the alert screen: kind 0 is the Stop beside Snooze, kind 1 the lone Stop.
 */
class AlertClickListener(
    val activity: StrongAlertActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.dismissAlarm()
    }
}
