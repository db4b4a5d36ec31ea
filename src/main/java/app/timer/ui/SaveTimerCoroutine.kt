package app.timer.ui

import com.renreria.alarmclock.timer.models.Timer

/**
 * The notification id comes from the timer that markRecent returns, not from the argument.
 */
internal suspend fun SaveTimerCoroutine(owner: TimerFragment, timer: Timer) {
    //
    // Mark the timer as the most recent, then
    // cancel its notification.
    //
    owner.viewModel
        .markRecent(timer)
        .also { owner.context?.cancelNotification(it.id) }
}
