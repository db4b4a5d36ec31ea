package app.timer.ui

import app.timers.startTimer
import com.renreria.alarmclock.timer.models.Timer

/**
 * The started id comes from the timer that markRecent returns, not from the argument.
 */
internal suspend fun SaveTimerCoroutine(owner: TimerFragment, timer: Timer) {
    //
    // Mark the timer as the most recent, then
    // start it.
    //
    owner.viewModel
        .markRecent(timer)
        .also { timer -> owner.context?.let { startTimer(it, timer.id) } }
}
