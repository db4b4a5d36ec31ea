/*
 * Walks every enabled alarm from the repository and hands each one to scheduleNextAlarm. The one
 * exception is a TODAY_BIT alarm whose time is not after the current minute. AlarmService launches
 * ScheduleEnabledAlarmsCoroutine to run it.
 */
package app.alarm.coroutines

import app.util.ContextUtils
import com.renreria.alarmclock.alarm.AlarmService
import com.renreria.alarmclock.alarm.model.AlarmKt
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun AlarmService.scheduleEnabledAlarms() {
        val items = repository.getAllEnabledAlarms()
        for (alarm in items) {
            val startTime = alarm.timeInMinutes
            val currentTime = ContextUtils.currentMinutes()

            // Both conditions are needed to skip. A TODAY_BIT alarm is passed over with startTime
            // 420 and currentTime 480, or with both at 480, but is scheduled at 540. Any other
            // days value is always scheduled.
            if (alarm.days == AlarmKt.TODAY_BIT && startTime <= currentTime) continue

            repository.scheduleNextAlarm(alarm)
        }
    }

/**
 * Started by AlarmService with launch.
 */
class ScheduleEnabledAlarmsCoroutine(
    private val service: AlarmService,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.scheduleEnabledAlarms()
}
