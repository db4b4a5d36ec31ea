/*
 * Rebuilds the owning TimerListViewModel's rows from the repository. It puts three fixed setup and
 * preset rows first, then adds a recent title and one row per recent timer only when recents
 * exist. It must run inside a coroutine.
 */
package app.timers

import app.timer.list.ListItem
import app.timer.list.PresetListItem
import app.timer.list.PresetTitleItem
import app.timer.list.RecentItem
import app.timer.list.RecentTitleItem
import app.timer.list.TimerSetupItem
import com.renreria.alarmclock.timer.models.TimerState

class TimerListUpdater(
    private val owner: TimerListViewModel
) {

    suspend fun update() {
        val allTimers = owner.repository.getTimers()
        val items = mutableListOf<ListItem>(
            TimerSetupItem.INSTANCE, PresetTitleItem.INSTANCE, PresetListItem.INSTANCE
        )
        val recents = allTimers.filter { it.state is TimerState.Recent }
        if (recents.isNotEmpty()) {
            items.addAll(listOf(RecentTitleItem.INSTANCE) + recents.map { RecentItem(it) })
        }
        owner.timerItems.value = items
    }
}
