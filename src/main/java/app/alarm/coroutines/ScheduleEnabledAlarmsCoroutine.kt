package app.alarm.coroutines

import app.util.ContextUtils
import com.renreria.alarmclock.alarm.AlarmService

suspend fun AlarmService.scheduleEnabledAlarms() {
        val items = repository.getAllEnabledAlarms()
        for (alarm in items) {
            val startTime = alarm.timeInMinutes
            val currentTime = ContextUtils.currentMinutes()

            // A days value of -1 whose minute of day has already passed is not scheduled.
            if (alarm.days == -1 && startTime <= currentTime) continue

            repository.scheduleNextAlarm(alarm)
        }
    }
