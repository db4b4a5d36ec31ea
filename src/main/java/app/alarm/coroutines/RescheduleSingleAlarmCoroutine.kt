/*
 * Reloads an alarm by id and passes it to the repository's setupAlarmClock. AlarmService launches
 * RescheduleSingleAlarmCoroutine, whose invoke only calls rescheduleSingleAlarm.
 */
package app.alarm.coroutines

import com.renreria.alarmclock.alarm.AlarmService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun AlarmService.rescheduleSingleAlarm(id: Int) {
        val alarm = repository.getAlarmById(id)
        // The second argument is 9 * 60 = 540. An unknown id does nothing.
        if (alarm != null) repository.setupAlarmClock(alarm, 9 * 60)
    }

/**
 * Started by AlarmService with launch.
 */
class RescheduleSingleAlarmCoroutine(
    private val service: AlarmService,
    private val id: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.rescheduleSingleAlarm(id)
}
