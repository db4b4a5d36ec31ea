package app.timer.ui

import com.renreria.alarmclock.timer.models.Timer

internal suspend fun DismissTimerCoroutine(viewModel: NewTimerFragment, timer: Timer) {
    val mTimer = viewModel.viewModel
        .value.markRecent(timer)
    
    // These are the same steps as a delete: mark recent, cancel the notification, then refresh.
    viewModel.context?.cancelNotification(mTimer.id)
    
    viewModel.refreshTimers()
}
