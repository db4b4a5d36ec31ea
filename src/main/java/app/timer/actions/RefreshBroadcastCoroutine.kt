/*
 * Saves the timer with the given state, then sends a local "action_refresh" broadcast with its id
 * so that a receiver showing that timer reloads it.
 */
package app.timer.actions

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.alarm.ui.getTimerRepositoryInstance
import com.renreria.alarmclock.timer.TimerService
import com.renreria.alarmclock.timer.models.Timer
import com.renreria.alarmclock.timer.models.TimerState

internal suspend fun RefreshBroadcastCoroutine(timer: Timer, state: TimerState, service: TimerService) {
    service.getTimerRepositoryInstance()
        .saveTimer(timer.copy(state = state))

    // The broadcast goes out only after the save, so a reload reads the new state.
    LocalBroadcastManager.getInstance(service).sendBroadcast(Intent().apply {
        action = "action_refresh"
        putExtra("extra_timer_id", timer.id)
    })
}
