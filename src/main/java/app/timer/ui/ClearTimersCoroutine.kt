package app.timer.ui

import kotlinx.coroutines.flow.collectLatest

/**
* Collects the timer items and hands each emission to the fragment.
*/
internal suspend fun ClearTimersCoroutine(viewModel: NewTimerFragment) {
    // collectLatest cancels an unfinished submit when a newer list arrives.
    viewModel.viewModel.value.timerItems.collectLatest(viewModel::AdapterSubmitCoroutine)
}
