package app.timers

import androidx.lifecycle.viewModelScope
import app.timer.data.TimerRepository
import kotlinx.coroutines.launch

/** The new-timer sheet's list: setup row, presets, recents. */
class TimerViewModel(repository: TimerRepository) : TimerListViewModel(repository) {
    override fun refresh() {
        viewModelScope.launch { TimerListUpdater(this@TimerViewModel).update() }
    }
}
