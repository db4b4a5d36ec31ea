/*
 * Returns every timer stored in the service's timer repository.
 */
package app.timer.actions

import app.alarm.ui.getTimerRepositoryInstance
import com.renreria.alarmclock.timer.TimerService
import com.renreria.alarmclock.timer.models.Timer

suspend fun loadTimers(service: TimerService): List<Timer> = getTimerRepositoryInstance(service)
    .getTimers()
