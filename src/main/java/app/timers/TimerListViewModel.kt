/*
 * Keeps the timer list screen's rows in a state flow, which refresh rebuilds from the repository
 * at construction and after markRecent. The rows are a header, then the running or paused timers
 * (or a setup row when there are none), then the recents.
 */
package app.timers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.timer.data.TimerRepository
import app.timer.list.ListItem
import app.timer.list.RecentItem
import app.timer.list.RecentTitleItem
import app.timer.list.TimerHeaderItem
import app.timer.list.TimerItem
import app.timer.list.TimerSetupItem
import com.renreria.alarmclock.timer.models.Timer
import com.renreria.alarmclock.timer.models.TimerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class TimerListViewModel(
    val repository: TimerRepository
) : ViewModel() {

    /**
     * Starts empty and is filled asynchronously, so observers first see an empty list.
     */
    val timerItems = MutableStateFlow<List<ListItem>>(emptyList())

    init {
        refresh()
    }

    /**
     * Launches in viewModelScope and returns at once; the new rows arrive later.
     */
    open fun refresh() {
        viewModelScope.launch {
            val allTimers = repository.getTimers()
                val items = mutableListOf<ListItem>(TimerHeaderItem.INSTANCE)
                val runningTimers = allTimers.filter {
                    it.state is TimerState.Running || it.state is TimerState.Paused
                }
                if (runningTimers.isEmpty()) {
                    items.add(TimerSetupItem.INSTANCE)
                } else {
                    items.addAll(runningTimers.map { TimerItem(it) })
                }

                val recents = allTimers.filter { it.state is TimerState.Recent }
                if (recents.isNotEmpty()) {
                    // The recent title heads the recent rows, and only when at least one exists.
                    items.addAll(listOf(RecentTitleItem.INSTANCE) + recents.map { RecentItem(it) })
                }

                timerItems.value = items
        }
    }

    fun reloadTimer() = refresh()

    // Saves the timer, also stores a recent copy unless an equal recent entry is listed,
    // and returns the timer with the id it was saved under.
    suspend fun markRecent(timer: Timer): Timer {
        val insertedId = repository.saveTimer(timer)
        // The check reads the rows currently shown, not the repository, and matches on seconds and
        // label only, so id, state and vibrate are ignored.
        val isExistingRecent = timerItems.value.any {
            it is RecentItem &&
                it.timer.seconds == timer.seconds &&
                it.timer.label == timer.label
        }
        if (!isExistingRecent)
            repository.saveTimer(timer.copy(state = TimerState.Recent))
        // The refresh is launched, not awaited, so timerItems may still hold the old rows when
        // this returns.
        refresh()
        // The id returned by the first save is narrowed to Int; for example, a save returning 5
        // yields the timer with id 5.
        return timer.copy(id = insertedId.toInt())
    }
}
