package app.timer.ui

import app.timers.startTimer
import com.renreria.alarmclock.timer.models.Timer

internal suspend fun StartSheetTimerCoroutine(fragment: NewTimerFragment, timer: Timer) {
    val mTimer = fragment.viewModel
        .value.markRecent(timer)
    
    // These are the same steps as the setup row's Start: mark recent, start the timer, then refresh.
    fragment.context?.let { startTimer(it, mTimer.id) }
    
    fragment.refreshTimers()
}
