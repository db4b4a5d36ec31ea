package app.timer.ui

import com.renreria.alarmclock.timer.models.Timer

internal suspend fun DeleteTimerCoroutine(viewModel: NewTimerFragment, timer: Timer) {
    val mTimer = viewModel.viewModel
        .value.markRecent(timer)

    // With no context, the fragment is detached and the notification cancel is skipped. The
    // refresh still runs.
    viewModel.context?.cancelNotification(mTimer.id)

    viewModel.refreshTimers()
}
