package clock

import alarm.repository.AlarmRepository
import app.alarm.viewmodel.AlarmListViewModel
import app.alarm.viewmodel.armAlarm
import com.renreria.alarmclock.ClockActivity

/**
 * Adds the default alarms on the first run, arms them as the row switch does, then reloads the
 * alarm list.
 */
internal suspend fun syncAlarms(repository: AlarmRepository, activity: ClockActivity) {
    if (repository.addDefaultAlarms()) {
        repository.getAllEnabledAlarms().forEach { armAlarm(repository, it) }
        (activity.viewModel.value as AlarmListViewModel).loadItems()
    }
}
