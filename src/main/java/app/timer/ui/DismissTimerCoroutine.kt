package app.timer.ui

import app.timers.startTimer
import com.renreria.alarmclock.timer.models.Timer

internal suspend fun DismissTimerCoroutine(viewModel: NewTimerFragment, timer: Timer) {
    val mTimer = viewModel.viewModel
        .value.markRecent(timer)
    
    // These are the same steps as the setup row's Start: mark recent, start the timer, then refresh.
    viewModel.context?.let { startTimer(it, mTimer.id) }
    
    viewModel.refreshTimers()
}
