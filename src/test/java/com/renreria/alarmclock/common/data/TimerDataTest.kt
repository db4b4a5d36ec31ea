/*
 * Saves two timers through TimerRepository and checks that each reads back with its state and that
 * the list comes newest first. It also checks that saving an existing id replaces its row and that
 * deleting one timer leaves only the other.
 */
package com.renreria.alarmclock.common.data

import app.timer.data.TimerRepository
import com.renreria.alarmclock.timer.models.Timer
import com.renreria.alarmclock.timer.models.TimerState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimerDataTest {
    @Before
    @After
    fun reset() = resetClockDatabase()

    @Test
    fun timersAreSavedWithTheirStateAndDeleted() = runBlocking<Unit> {
        val repository = TimerRepository(RuntimeEnvironment.getApplication())
        val first = Timer(seconds = 60, state = TimerState.Running(60_000, 42_500), label = "Tea", createdAt = 1_000)
        // saveTimer returns the row id, which is written back into the timer so the later equality
        // checks and the replacing save use it.
        first.id = repository.saveTimer(first).toInt()
        val second = Timer(seconds = 300, state = TimerState.Recent, createdAt = 2_000, channelId = "c")
        second.id = repository.saveTimer(second).toInt()

        assertEquals(first, repository.getTimer(first.id))
        // Recent is compared by identity: the state read back must be that same object.
        assertSame(TimerState.Recent, repository.getTimer(second.id)!!.state)
        // second, created at 2_000, is listed before first, created at 1_000.
        assertEquals(listOf(second.id, first.id), repository.getTimers().map { it.id })

        // Saving under the same id replaces the row.
        val paused = first.copy(state = TimerState.Paused(60_000, 30_000))
        repository.saveTimer(paused)
        assertEquals(paused, repository.getTimer(first.id))
        assertEquals(2, repository.getTimers().size)

        // The read right after the call expects the row to be gone.
        repository.deleteTimerAsync(first.id)
        assertNull(repository.getTimer(first.id))
        assertEquals(listOf(second), repository.getTimers())
    }
}
