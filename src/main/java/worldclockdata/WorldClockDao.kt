package worldclockdata

import com.renreria.alarmclock.world_clock.model.WorldClock

interface WorldClockDao {
    /** In the saved order. */
    suspend fun getAll(): List<WorldClock>

    /** Fails on an existing time zone id. */
    suspend fun insert(worldClock: WorldClock)

    suspend fun upsert(worldClock: WorldClock)

    suspend fun delete(worldClock: WorldClock): Int
}
