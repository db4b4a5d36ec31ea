/*
 * Counts a timer down from the given millis in 1-second ticks, using CountDownTimer. Each tick
 * records a Running state with the total and remaining millis and passes an updated copy to
 * onTimerTicked. On finish, the ticker sets Idle, clears the old notification, and launches the
 * finished-timer notification.
 */
package app.timer.actions

import android.os.CountDownTimer
import app.alarm.ui.cancelNotification
import com.renreria.alarmclock.timer.TimerService
import com.renreria.alarmclock.timer.models.Timer
import com.renreria.alarmclock.timer.models.TimerState
import kotlinx.coroutines.launch
import format.Durations
class TimerTicker(
    millis: Long,
    val service: TimerService,
    val timer: Timer
) : CountDownTimer(millis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val state = TimerState.Running(Durations.toMillis(timer.seconds), millisUntilFinished)
        service.updateState(timer, state)
        // The held timer object keeps its original state, so the fresh state is passed on through
        // a copy.
        val updatedTimer = timer.copy(
            state = TimerState.Running(Durations.toMillis(timer.seconds), millisUntilFinished)
        )
        service.onTimerTicked(updatedTimer)
    }

    override fun onFinish() {
        val state = TimerState.Idle
        service.updateState(timer, state)
        cancelNotification(service, timer.id)
        // onFinish cannot suspend, and showTimerNotification delays five minutes, so it is
        // launched in the service scope.
        service.scope.launch {
            showTimerNotification(service, timer)
        }
    }
}
