package clock

import alarm.repository.AlarmRepository
import app.alarm.viewmodel.AlarmListViewModel
import com.renreria.alarmclock.ClockActivity

/**
 * Adds the default alarms on the first run and then reloads the alarm list.
 */
internal suspend fun syncAlarms(repository: AlarmRepository, activity: ClockActivity) {
    if (repository.addDefaultAlarms()) {
        (activity.viewModel.value as AlarmListViewModel).loadItems()
    }
}
