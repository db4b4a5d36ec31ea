/*
 * Drives TimerService directly under Robolectric and checks what it leaves behind. Each test saves
 * timers into a freshly reset database, creates the service, and sends it intents through
 * onStartCommand. It then steps the main looper so the ticker runs. Results are read from three
 * places: the stored timer row, the local broadcasts caught by the receiver registered in setUp,
 * and the notifications held by the shadow NotificationManager. Order matters here. setUp clears
 * the database and the repository singleton, createService waits for the service's startup
 * coroutines before any command, and until polls because database work finishes on other threads.
 */
package com.renreria.alarmclock.timer

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.timer.data.TimerRepository
import com.renreria.alarmclock.common.data.resetClockDatabase
import com.renreria.alarmclock.timer.models.Timer
import com.renreria.alarmclock.timer.models.TimerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Rebuilds the singleton lazily after setUp or tearDown set it to null, so each test's
     * repository is bound to the reset database, and later reads in the same test get that same
     * instance.
     */
    private val repository get() = TimerRepository.instance ?: TimerRepository(context).also { TimerRepository.instance = it }
    /**
     * Re-reads the shadow on each access instead of caching it.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))
    /**
     * JUnit 4 creates a new instance for each test, so this list starts empty in every test and
     * only grows within it.
     */
    private val broadcasts = mutableListOf<Intent>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            broadcasts += intent
        }
    }

    @Before
    fun setUp() {
        // Clearing the singleton too keeps a repository opened on an earlier test's database from
        // being reused.
        resetClockDatabase()
        TimerRepository.instance = null
        // Only these two actions are captured; other local broadcasts never reach the list.
        val filter = IntentFilter("action_refresh").apply { addAction("action_delete_timer") }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    @After
    fun tearDown() {
        // Without unregistering, the LocalBroadcastManager instance would keep delivering to this
        // test's receiver in later tests.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        resetClockDatabase()
        TimerRepository.instance = null
    }

    /**
     * saveTimer returns the new row id as a Long; it is narrowed to the Int the intents carry.
     */
    private fun save(timer: Timer): Int = runBlocking { repository.saveTimer(timer).toInt() }

    /** Creates the service and waits until onCreate's restore has run, so commands don't race it. */
    private fun createService(): TimerService {
        val service = Robolectric.buildService(TimerService::class.java).create().get()
        // The scope's Job has no children once every coroutine launched in onCreate has finished.
        // The `!!` assumes the scope has a Job.
        until { service.scope.coroutineContext[Job]!!.children.none() }
        return service
    }

    private fun stored(id: Int): Timer? = runBlocking { repository.getTimer(id) }

    /** Runs the main looper (and waits for the database threads) until the condition holds. */
    private fun until(condition: () -> Boolean) {
        // Gives up after 6000 rounds of about 10 ms, roughly a minute of real time.
        repeat(6000) {
            // idle runs only tasks already due and does not move the looper clock, so waiting here
            // never counts as timer seconds.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    private fun advance(seconds: Long) {
        // Moves the looper's clock forward and runs every task scheduled within that span, which
        // is how the ticker's delayed posts fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    private fun command(service: TimerService, action: String, id: Int) {
        // Calls onStartCommand directly with flags 0 and start id 1 instead of going through
        // startService.
        service.onStartCommand(Intent(context, TimerService::class.java).setAction(action).putExtra("extra_timer_id", id), 0, 1)
    }

    /**
     * Yields null for a missing or non-running timer. The tick counts milliseconds left, so a
     * 90-second timer starts at 90_000.
     */
    private fun tick(id: Int): Long? = (stored(id)?.state as? TimerState.Running)?.tick

    @Test
    fun startedTimerTicksEverySecondSavesBroadcastsAndNotifies() {
        val id = save(Timer(seconds = 90, label = "Tea"))
        val service = createService()
        command(service, "action_start_timer", id)
        // The start is saved asynchronously; advancing before the ticker exists would let those
        // seconds pass uncounted.
        until { tick(id) != null }
        advance(3)
        // The MAX_VALUE fallback keeps the condition false while the timer is not running. For
        // example, 90 s minus the 3 s advanced gives 87_000 or less.
        until { (tick(id) ?: Long.MAX_VALUE) <= 87_000 }
        // The lower bound shows that only the advanced seconds were counted, with slack, and not a
        // larger jump.
        assertTrue(tick(id)!! > 80_000)
        assertTrue(broadcasts.any { it.action == "action_refresh" && it.getIntExtra("extra_timer_id", 0) == id })
        val running = notifications.getNotification(id)
        assertEquals("Tea", running.extras.getString(Notification.EXTRA_TITLE))
        // 87 seconds left is formatted as minutes:seconds, giving 01:27.
        assertEquals("01:27", running.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun finishedTimerAlertsThenRepeatsAndStopDeletes() {
        // A 2-second timer finishes within the 3 seconds advanced below.
        val id = save(Timer(seconds = 2, label = "Eggs", soundUri = "content://media/internal/audio/media/7"))
        val service = createService()
        command(service, "action_start_timer", id)
        until { tick(id) != null }
        advance(3)
        // The condition waits for the notification to carry actions, which is how the test tells
        // the finished alert apart from the running notification, and for the timer to be back to
        // Idle.
        until { stored(id)?.state == TimerState.Idle && notifications.getNotification(id)?.actions != null }
        val alert = notifications.getNotification(id)
        assertEquals("Timer", alert.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Eggs", alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(listOf("Stop", "Repeat"), alert.actions.map { it.title.toString() })
        val channel = context.getSystemService(NotificationManager::class.java).getNotificationChannel(alert.channelId)
        // The alert's channel must play the timer's own soundUri.
        assertEquals("content://media/internal/audio/media/7", channel.sound.toString())

        command(service, "action_repeat_timer", id)
        // Repeat restarts from the full duration: 2 seconds becomes a tick of 2_000.
        until { tick(id) == 2_000L }

        command(service, "action_delete_timer", id)
        until { stored(id) == null }
    }

    @Test
    fun commandsPauseStartRecentDeleteAndIgnoreUnknownIds() {
        val id = save(Timer(seconds = 60))
        // A Recent timer serves only as a template; starting it must leave this row untouched.
        val recent = save(Timer(seconds = 300, label = "Pizza", state = TimerState.Recent))
        val service = createService()
        command(service, "action_start_timer", id)
        until { tick(id) != null }
        advance(5)
        until { (tick(id) ?: Long.MAX_VALUE) <= 55_000 }
        command(service, "action_stop_timer", id)
        until { stored(id)?.state is TimerState.Paused }
        val left = (stored(id)!!.state as TimerState.Paused).tick
        // 60 s minus the 5 s advanced is 55_000; the range allows one second either way.
        assertTrue(left in 54_000..56_000)
        advance(5)
        // Five more seconds on the looper must not change a paused tick.
        assertEquals(left, (stored(id)!!.state as TimerState.Paused).tick)

        command(service, "action_start_recent_timer", recent)
        // The new running timer's id is not known here, so it is found by label among all stored
        // timers.
        until { runBlocking { repository.getTimers() }.any { it.label == "Pizza" && it.state is TimerState.Running } }
        assertEquals(TimerState.Recent, stored(recent)!!.state)

        command(service, "action_delete_timer", id)
        // The delete broadcast marks completion; after it, both the row and the notification must
        // be gone.
        until { broadcasts.any { it.action == "action_delete_timer" && it.getIntExtra("extra_timer_id", 0) == id } }
        assertNull(stored(id))
        assertNull(notifications.getNotification(id))

        val count = runBlocking { repository.getTimers() }.size
        // 999 has no stored row, so both commands must neither create a timer nor fail.
        command(service, "action_start_timer", 999)
        command(service, "action_stop_timer", 999)
        // A condition that is always true runs exactly one looper round, letting any queued work
        // from the two commands run.
        until { true }
        assertEquals(count, runBlocking { repository.getTimers() }.size)
        assertNull(stored(999))
    }

    @Test
    fun recreatedServiceRestoresRunningTimerFromItsSavedTime() {
        // Saved as already running with 50_000 as its tick, so the restore path in onCreate must
        // pick it up without any command.
        val id = save(Timer(seconds = 90, state = TimerState.Running(90_000, 50_000)))
        val service = createService()
        // The restore registers the timer in the service's timers map under its id.
        until { service.timers.containsKey(id) }
        advance(2)
        // The countdown must continue from the saved 50_000, not restart from the full 90 seconds;
        // 2 s advanced puts it below 50_000 and above 45_000.
        until { (tick(id) ?: Long.MAX_VALUE) < 50_000 }
        assertTrue(tick(id)!! > 45_000)
        assertNotNull(notifications.getNotification(id))
    }
}
