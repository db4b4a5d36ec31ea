package app.timer.ui

import kotlinx.coroutines.flow.collectLatest

/**
* Collects the timer items and hands each emission to the fragment.
*/
internal suspend fun LoadSheetTimersCoroutine(fragment: NewTimerFragment) {
    // collectLatest cancels an unfinished submit when a newer list arrives.
    fragment.viewModel.value.timerItems.collectLatest(fragment::showItems)
}
