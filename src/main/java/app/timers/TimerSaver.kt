/*
 * Saves one timer, pushes it into the detail view model's state, then reschedules it whatever its
 * state.
 */
package app.timers

import com.renreria.alarmclock.timer.models.Timer

class TimerSaver(
    private val owner: TimerDetailViewModel,
    private val timer: Timer
) {

    suspend fun save() {
        owner.repository.saveTimer(timer)
        owner.timerState.value = timer
        rescheduleTimer(context = owner.repository.context, timerId = timer.id)
    }
}
