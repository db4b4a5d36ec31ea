package app.timer.ui

import app.timers.startTimer
import com.renreria.alarmclock.timer.models.Timer

internal suspend fun DeleteTimerCoroutine(viewModel: NewTimerFragment, timer: Timer) {
    val mTimer = viewModel.viewModel
        .value.markRecent(timer)

    // With no context, the fragment is detached and the start is skipped. The
    // refresh still runs.
    viewModel.context?.let { startTimer(it, mTimer.id) }

    viewModel.refreshTimers()
}
