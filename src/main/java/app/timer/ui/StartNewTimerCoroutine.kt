package app.timer.ui

import app.timers.startTimer
import com.renreria.alarmclock.timer.models.Timer

internal suspend fun StartNewTimerCoroutine(fragment: NewTimerFragment, timer: Timer) {
    val mTimer = fragment.viewModel
        .value.markRecent(timer)

    // With no context, the fragment is detached and the start is skipped. The
    // refresh still runs.
    fragment.context?.let { startTimer(it, mTimer.id) }

    fragment.refreshTimers()
}
