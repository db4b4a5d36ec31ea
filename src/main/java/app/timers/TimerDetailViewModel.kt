/*
 * Holds one timer for a detail screen. The init block starts an asynchronous load of the timer by
 * id from the repository. setLabel writes a relabeled copy back and updates the shared state flow.
 * It then reschedules the timer, but only while it is running.
 */
package app.timers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.timer.data.TimerRepository
import com.renreria.alarmclock.timer.models.Timer
import com.renreria.alarmclock.timer.models.TimerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TimerDetailViewModel(
    val repository: TimerRepository,
    timerId: Int
) : ViewModel() {

    val timerId: Int
    /**
     * Starts as a placeholder with id 0 until the load launched from init replaces it with
     * whatever getTimer returns.
     */
    @JvmField
    val timerState = MutableStateFlow<Timer?>(
        value = Timer(
            id = 0,
            seconds = 0,
            state = TimerState.Idle,
            label = "",
            vibrate = false
        )
    )
    @JvmField
    var initialized: Boolean

    init {
        this.timerId = timerId
        initialized = true
        reloadTimer()
    }

    fun reloadTimer() {
        viewModelScope.launch {
            val timer = repository.getTimer(timerId)
            timerState.value = timer
        }
    }

    fun setLabel(newLabel: String) {
        // A null state makes this a no-op, and the copy is taken before launching, so the save
        // uses the timer as it was at call time.
        val timer = timerState.value?.copy(label = newLabel)
        if (timer != null) {
            viewModelScope.launch {
                repository.saveTimer(timer)
                timerState.value = timer
                if (timer.state is TimerState.Running)
                    rescheduleTimer(context = repository.context, timerId = timer.id)
            }
        }
    }
}
