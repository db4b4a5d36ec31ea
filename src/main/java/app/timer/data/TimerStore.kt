package app.timer.data

import com.renreria.alarmclock.timer.models.Timer

/**
 * TimerRepository as Kotlin callers use it: suspend functions.
 */
interface TimerStore {
    suspend fun getTimer(id: Int): Timer?

    /** Newest first. */
    suspend fun getTimers(): List<Timer>

    /** Inserts or replaces; returns the row id. */
    suspend fun saveTimer(timer: Timer): Long

    suspend fun deleteTimerAsync(id: Int)
}
