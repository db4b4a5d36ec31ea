/*
 * Launches the World Clock tab three times while the stored cities change. On the first run the
 * tab shows Paris, which is also stored. A stored Tokyo is shown with its country, its current
 * time and its offset from the device zone. Once every city is deleted, the list shows only the
 * empty message, the edit button is hidden, and no defaults come back.
 */
package com.renreria.alarmclock.worldclock

import android.text.format.DateFormat
import android.view.View
import com.renreria.alarmclock.R
import com.renreria.alarmclock.world_clock.model.WorldClock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class WorldClockListTest : WorldClockTabTest() {
    /**
     * Formats the current time in the given zone using the device's time format, as a row would
     * show it.
     */
    private fun time(zone: String) =
        DateFormat.getTimeFormat(context).apply { timeZone = TimeZone.getTimeZone(zone) }.format(Date())

    @Test
    fun listShowsStoredCitiesWithTheirTimeOrTheEmptyRow() {
        // First run: the device's city.
        var tab = launch()
        assertEquals(listOf("Paris"), shown(tab.binding.root, R.id.city_name))
        assertEquals(listOf("Paris"), stored())
        assertEquals(View.VISIBLE, tab.binding.topBar.editButton.visibility)

        runBlocking {
            repository.deleteWorldClock(WorldClock("Europe/Paris", "Paris", "France"))
            repository.insertWorldClock(WorldClock("Asia/Tokyo", "Tokyo", "Japan"))
        }
        tab = launch()
        // The time is taken before and after launch, so a minute that changes in between still
        // matches one of them.
        val before = time("Asia/Tokyo")
        val root = tab.binding.root
        assertEquals(listOf("Tokyo"), shown(root, R.id.city_name))
        assertEquals(listOf("Japan"), shown(root, R.id.country_text))
        assertTrue(shown(root, R.id.time_text).single() in setOf(before, time("Asia/Tokyo")))
        val now = System.currentTimeMillis()
        // Whole hours between Tokyo's offset and the device's default offset; for offsets of 9 h
        // and 0 h this gives 9, so the text must end in "+9:00".
        val hours = (TimeZone.getTimeZone("Asia/Tokyo").getOffset(now) - TimeZone.getDefault().getOffset(now)) / 3_600_000
        assertTrue(shown(root, R.id.offset_text).single().endsWith("+$hours:00"))

        // Every city deleted: the defaults are not added again.
        runBlocking { repository.deleteWorldClock(WorldClock("Asia/Tokyo", "Tokyo", "Japan")) }
        // Launching with nothing stored must leave storage empty and show only the empty-message
        // row.
        tab = launch()
        assertEquals(emptyList<String>(), stored())
        assertEquals(listOf(context.getString(R.string.world_clock_empty)), shown(tab.binding.root, R.id.message_text))
        assertEquals(View.GONE, tab.binding.topBar.editButton.visibility)
    }
}
