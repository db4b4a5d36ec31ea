/*
 * Saves a copy of a timer as a new Idle record stamped with the current time, then starts it.
 */
package app.timer.actions

import app.alarm.ui.getTimerRepositoryInstance
import com.renreria.alarmclock.timer.TimerService
import com.renreria.alarmclock.timer.models.Timer
import com.renreria.alarmclock.timer.models.TimerState

internal suspend fun TimerInsertCoroutine(service: TimerService, timer: Timer) {
    // Id 0 lets the store assign a new id to the copy.
    val mTimer = timer.copy(
        id = 0,
        createdAt = System.currentTimeMillis(),
        state = TimerState.Idle
    )

    val mId = service.getTimerRepositoryInstance()
        .saveTimer(mTimer)

    // The new id goes back on the copy so that startTimer sees it rather than 0.
    mTimer.id = mId.toInt()
    service.startTimer(mTimer)
}
