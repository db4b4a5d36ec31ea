package app.timer.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun LoadTimersCoroutine(fragment: TimerFragment) {
    // This suspends while the flow is collected. Newer items cancel an unfinished showItems
    // call.
    fragment.viewModel.timerItems.collectLatest(fragment::showItems)
}
