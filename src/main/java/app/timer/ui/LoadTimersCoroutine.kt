package app.timer.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun LoadTimersCoroutine(viewModel: TimerFragment) {
    // This suspends while the flow is collected. Newer items cancel an unfinished AlarmsFragment
    // call.
    viewModel.viewModel.timerItems.collectLatest(viewModel::AlarmsFragment)
}
