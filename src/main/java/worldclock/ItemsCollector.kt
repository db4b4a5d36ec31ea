package worldclock

import app.tasks.TaskRunnable
import data.worldclock.model.ListItem
import worldclock.ui.WorldClockFragment

// Shows each list the view model emits; afterwards TaskRunnable 11 fixes the Edit button.
class ItemsCollector(private val fragment: WorldClockFragment) : suspend (List<ListItem>) -> Unit {
    override suspend fun invoke(list: List<ListItem>) {
        fragment.adapter.submitList(list, TaskRunnable(list, 11, fragment))
    }
}
