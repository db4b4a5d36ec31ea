/*
 * Redraws the detail fragment for each timer state; a newer state cancels an unfinished redraw.
 */
package app.timer.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ObserveTimersCoroutine(scope: CoroutineScope, fragment: TimerDetailFragment) {
    fragment.getViewModel().timerState.collectLatest { TimerDisplayUpdater(scope, fragment, null).invoke(it, null) }
}
