package app.alarm.coroutines

import com.renreria.alarmclock.alarm.AlarmService

suspend fun AlarmService.rescheduleSingleAlarm(id: Int) {
        val alarm = repository.getAlarmById(id)
        // 9 * 60 = 540 is passed on. An unknown id does nothing.
        if (alarm != null) repository.setupAlarmClock(alarm, 9 * 60)
    }
