/*
 * Restarts countdowns after the service starts. Timers are loaded on the IO dispatcher. Then each
 * Running timer gets a new ticker, registered under its id in service.timers and started, and
 * timers in other states are skipped.
 */
package app.timer.actions

import com.renreria.alarmclock.timer.TimerService
import com.renreria.alarmclock.timer.models.TimerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun restoreTimers(service: TimerService) {
    val timers = withContext(Dispatchers.IO) {
        loadTimers(service)
    }
    for (timer in timers) {
        if (timer.state is TimerState.Running) {
            val ticker = service.createTicker(timer)
            service.timers[timer.id] = ticker
            ticker.start()
        }
    }
}
