package com.renreria.alarmclock.worldclock

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import alarm.repository.AlarmRepository
import com.renreria.alarmclock.ClockActivity
import com.renreria.alarmclock.R
import com.renreria.alarmclock.common.data.resetClockDatabase
import data.worldclock.WorldClockRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import worldclock.ui.WorldClockFragment
import java.time.Duration
import java.util.TimeZone

/**
 * Starts ClockActivity, which opens on the world clock tab, with a new database and the device in
 * Paris (the first run adds the device zone's city, and Robolectric's own zone is not in
 * assets/cities.json).
 */
abstract class WorldClockTabTest {
    private val zone = TimeZone.getDefault()
    protected val context: Application get() = RuntimeEnvironment.getApplication()
    protected val repository get() = WorldClockRepository(context)

    @Before
    fun inParis() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
        reset()
    }

    @After
    fun restoreZone() {
        reset()
        TimeZone.setDefault(zone)
    }

    private fun reset() {
        resetClockDatabase()
        WorldClockRepository.instance = null
        AlarmRepository.instance = null
    }

    protected fun launch(): WorldClockFragment {
        val activity = Robolectric.buildActivity(ClockActivity::class.java).setup().get()
        val tab = activity.supportFragmentManager.findFragmentById(R.id.main_frame) as WorldClockFragment
        until { tab.adapter.currentList.none { it == data.worldclock.model.LoadingItem } }
        return tab
    }

    /**
     * Runs the main looper 10 ms on at a time (animations end) and waits for the database threads,
     * until the condition holds.
     */
    protected fun until(condition: () -> Boolean) {
        repeat(6000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    protected fun stored(): List<String> = runBlocking { repository.getWorldClocks().map { it.name } }

    /** The shown rows' text of the given view id, top to bottom. */
    protected fun shown(root: View, id: Int): List<String> = when {
        !root.isShown -> emptyList()
        root.id == id -> listOf((root as TextView).text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { shown(root.getChildAt(it), id) }
        else -> emptyList()
    }
}
