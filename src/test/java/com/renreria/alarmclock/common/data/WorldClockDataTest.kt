/*
 * Checks that WorldClockRepository keeps world clocks in insertion order and rejects a second
 * clock with the same timezone id. It also checks that a new order given as a list of ids is
 * stored, and that deletion works by id.
 */
package com.renreria.alarmclock.common.data

import com.renreria.alarmclock.world_clock.model.WorldClock
import data.worldclock.WorldClockRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorldClockDataTest {
    @Before
    @After
    fun reset() = resetClockDatabase()

    @Test
    fun worldClocksKeepTheirSavedOrder() = runBlocking<Unit> {
        val repository = WorldClockRepository(RuntimeEnvironment.getApplication())
        assertTrue(repository.insertWorldClock(WorldClock("Europe/Paris", "Paris", "France")))
        assertTrue(repository.insertWorldClock(WorldClock("Asia/Tokyo", "Tokyo", "Japan")))
        assertTrue(repository.insertWorldClock(WorldClock("America/Lima", "Lima", "Peru")))
        // timezone_id is the table's primary key, so the repeated insert returns false and the
        // list keeps three entries.
        assertFalse(repository.insertWorldClock(WorldClock("Asia/Tokyo", "Tokyo", "Japan")))
        assertEquals(listOf("Europe/Paris", "Asia/Tokyo", "America/Lima"), repository.getWorldClocks().map { it.id })

        // The list given is the whole new order, by timezone id.
        repository.saveOrder(listOf("America/Lima", "Europe/Paris", "Asia/Tokyo"))
        assertEquals(listOf("America/Lima", "Europe/Paris", "Asia/Tokyo"), repository.getWorldClocks().map { it.id })

        // The name and country differ from the stored row, so the match is by timezone id alone.
        assertTrue(repository.deleteWorldClock(WorldClock("Europe/Paris", "", "")))
        assertEquals(listOf("America/Lima", "Asia/Tokyo"), repository.getWorldClocks().map { it.id })
    }
}
