/*
 * Handles a timer-service intent by its action: it looks up the timer by the id extra, then
 * starts, stops, restarts, copies or deletes it.
 */
package app.timer.actions

import android.content.Intent
import app.alarm.ui.getTimerRepositoryInstance
import com.renreria.alarmclock.timer.TimerService
import com.renreria.alarmclock.timer.models.TimerState
import kotlinx.coroutines.launch

internal suspend fun ServiceActionCoroutine(mIntent: Intent?, service: TimerService) {
    // A null intent or action does nothing, and unknown actions match no branch.
    mIntent ?: return
    val action = mIntent.action ?: return
    when (action) {
        "action_start_timer" -> {
            // A missing id extra reads as 0, and if getTimer finds no timer the branch does
            // nothing.
            val id = mIntent.getIntExtra("extra_timer_id", 0)

            service.getTimerRepositoryInstance()
                .getTimer(id)?.also(service::startTimer)
        }
        "action_stop_timer" -> {
            val id = mIntent.getIntExtra("extra_timer_id", 0)

            service.getTimerRepositoryInstance()
                .getTimer(id)?.also(service::stopTimer)
        }
        "action_repeat_timer" -> {
            val id = mIntent.getIntExtra("extra_timer_id", 0)

            service.getTimerRepositoryInstance()
                .getTimer(id)?.also { timer ->
                    service.stopTimer(timer)

                    // Repeat stops the timer, saves it back as Idle, then starts that Idle copy.
                    val mTimer = timer.copy(
                        state = TimerState.Idle
                    )

                    service.getTimerRepositoryInstance().saveTimer(mTimer)
                    service.startTimer(mTimer)
                }
        }
        "action_start_recent_timer" -> {
            val id = mIntent.getIntExtra("extra_timer_id", 0)

            service.getTimerRepositoryInstance()
                .getTimer(id)?.also { timer ->
                    service.scope.launch {
                        TimerInsertCoroutine(service, timer)
                    }
                }
        }
        "action_delete_timer" -> {
            val id = mIntent.getIntExtra("extra_timer_id", 0)

            // Delete skips the lookup and passes the raw id to cancelTimer.
            service.scope.launch {
                cancelTimer(service, id)
            }
        }
    }
}
