package app.timer.data

import com.renreria.alarmclock.timer.models.Timer

interface TimerDao {
    suspend fun getTimer(id: Int): Timer?

    /** Newest first. */
    suspend fun getTimers(): List<Timer>

    /** Inserts or replaces; returns the row id. */
    suspend fun insert(timer: Timer): Long

    suspend fun delete(id: Int)
}
