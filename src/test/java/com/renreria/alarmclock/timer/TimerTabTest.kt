/*
 * Exercises the Timers tab end to end through ClockActivity's views while a real TimerService runs
 * beside it. Each test seeds timers into a reset database, creates the service, opens the tab from
 * the bottom navigation, and clicks rows, buttons and the new-timer sheet. Under Robolectric,
 * startService only records the intent. until therefore drains those recorded intents and hands
 * every TimerService one to the single live service, in the order sent, between looper rounds.
 * Assertions read the list adapter's current items, bound row views, the repository and
 * service.timers. reset runs before each test and again at the end of close, after the activity
 * and service have been shut down.
 */
package com.renreria.alarmclock.timer

import alarm.repository.AlarmRepository
import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.TimerConfigBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.timer.data.TimerRepository
import app.timer.list.ListItem
import app.timer.list.RecentItem
import app.timer.list.TimerItem
import app.timer.list.TimerListAdapter
import app.timer.list.TimerViewHolder
import app.timer.ui.NewTimerFragment
import app.timer.ui.TimerDetailFragment
import com.renreria.alarmclock.ClockActivity
import com.renreria.alarmclock.R
import com.renreria.alarmclock.common.data.resetClockDatabase
import com.renreria.alarmclock.timer.models.Timer
import com.renreria.alarmclock.timer.models.TimerState
import com.renreria.views.view.ValueProgressView
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The Timers tab's jobs, through ClockActivity, with the app's TimerService intents handed to a live service. */
@RunWith(RobolectricTestRunner::class)
class TimerTabTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both controllers are set only in openTimersTab, and close uses both. A test that never opens
     * the tab would fail in close with an uninitialized lateinit.
     */
    private lateinit var serviceController: ServiceController<TimerService>
    private lateinit var controller: ActivityController<ClockActivity>
    /**
     * Each read goes back to the controller, so these always return the instance it currently
     * holds.
     */
    private val service get() = serviceController.get()
    private val activity get() = controller.get()

    @Before
    fun reset() {
        resetClockDatabase()
        TimerRepository.instance = null
        // Both repository singletons are cleared, so neither carries a database connection from
        // one test into the next.
        AlarmRepository.instance = null
        // Its receivers would otherwise get an earlier test's application as their context.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Ends the app and the service first, so that no ticker of this test saves into the next test's database. */
    @After
    fun close() {
        // The activity goes through pause, stop and destroy before the service, then one idle runs
        // whatever those steps posted before the database is reset.
        controller.pause().stop().destroy()
        serviceController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        reset()
    }

    /**
     * Recreated lazily after reset clears it, so every read within a test shares one repository.
     */
    private val repository get() = TimerRepository.instance ?: TimerRepository(app).also { TimerRepository.instance = it }
    private fun save(timer: Timer): Int = runBlocking { repository.saveTimer(timer).toInt() }
    private fun stored(): List<Timer> = runBlocking { repository.getTimers() }

    /** Creates the service (waiting for its restore, see TimerServiceTest), then opens the Timers tab. */
    private fun openTimersTab() {
        serviceController = Robolectric.buildService(TimerService::class.java).create()
        // Commands must not reach the service before its startup restore has finished.
        until { service.scope.coroutineContext[Job]!!.children.none() }
        // setup drives the activity through create, start, resume and becoming visible.
        controller = Robolectric.buildActivity(ClockActivity::class.java).setup()
        // The fourth child of the bottom navigation is taken as the Timers tab.
        activity.findViewById<ViewGroup>(R.id.bottom_nav).getChildAt(3).performClick()
        // The list is filled asynchronously, so rows are not read before the adapter has items.
        until { items().isNotEmpty() }
    }

    /** Runs the main looper, hands the intents the app sent to TimerService over to it, until the condition holds. */
    private fun until(condition: () -> Boolean) {
        repeat(6000) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                // nextStartedService removes and returns the oldest recorded intent, so this loop
                // empties the queue each round.
                val intent = shadowOf(app).nextStartedService ?: break
                // Intents for any other component are dropped. Each TimerService intent gets flags
                // 0 and start id 1.
                if (intent.component?.className == TimerService::class.java.name) service.onStartCommand(intent, 0, 1)
            }
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    private fun list(): RecyclerView = activity.findViewById(R.id.list)
    private fun items(recycler: RecyclerView = list()): List<ListItem> =
        (recycler.adapter as TimerListAdapter).currentList.map { it as ListItem }
    private fun row(position: Int, recycler: RecyclerView = list()): RecyclerView.ViewHolder {
        // A holder exists only for a laid-out row, so the row is scrolled into view and the layout
        // is given looper rounds before it is read.
        recycler.scrollToPosition(position)
        until { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun setupRowStartsATimerThatShowsAsARunningRowAndAddsARecent() {
        save(Timer(seconds = 300, label = "Pizza", state = TimerState.Recent))
        openTimersTab()
        // The seeded Recent timer yields a recents title and one recent row below the header and
        // the setup row.
        assertEquals(
            listOf("TimerHeaderItem", "TimerSetupItem", "RecentTitleItem", "RecentItem"),
            items().map { it.javaClass.simpleName })

        val setup = row(1) as TimerViewHolder
        // Index 1 on the minutes wheel and 30 on the seconds wheel make 1×60+30 = 90 seconds,
        // which the wait below confirms.
        setup.binding.wvMin.currentIndex = 1
        setup.binding.wvSec.currentIndex = 30
        until { setup.seconds == 90 }
        setup.binding.btnStart.performClick()
        // The start reaches the service through the intent hand-off in until, and the row then
        // turns into a running TimerItem.
        until { items().any { it is TimerItem && it.timer.state is TimerState.Running } }

        val running = row(items().indexOfFirst { it is TimerItem }).itemView
        // A tick may already have passed between starting and reading, so 01:29 is accepted as
        // well.
        assertTrue(running.text(R.id.txt_current_counter) in listOf("01:30", "01:29"))
        assertEquals("1 min 30 sec", running.text(R.id.txt_description))
        // Just after the start, the progress value must still be near its starting value.
        assertTrue(running.findViewById<ValueProgressView>(R.id.btnPlayPause).value >= 98)
        // Starting a timer adds a 90-second recent next to the seeded 300; sorting removes any
        // dependence on order.
        assertEquals(listOf(90, 300), items().filterIsInstance<RecentItem>().map { it.timer.seconds }.sorted())
        // The service tracks exactly one timer, the one just started.
        assertEquals(setOf((items().first { it is TimerItem } as TimerItem).timer.id), service.timers.keys)
    }

    /**
     * Saves a timer already running with both state values set to the duration in milliseconds,
     * for example 60 giving Running(60_000, 60_000).
     */
    private fun running(seconds: Int) = save(Timer(seconds = seconds, state = TimerState.Running(seconds * 1000L, seconds * 1000L)))
    /**
     * The top-bar buttons are looked up in the list's parent view.
     */
    private fun topBar(id: Int): View = (list().parent as View).findViewById(id)

    @Test
    fun playPauseButtonPausesAndResumesARunningRow() {
        val id = running(60)
        openTimersTab()
        // Position 0 holds the header, so the running timer is the row at position 1.
        row(1).itemView.findViewById<View>(R.id.btnPlayPause).performClick()
        until { (items()[1] as TimerItem).timer.state is TimerState.Paused }
        // Pausing removes the timer from the service's map; resuming below puts it back.
        assertFalse(id in service.timers)
        // A paused timer's counter is shown disabled and comes back enabled once it runs again.
        assertFalse(row(1).itemView.findViewById<View>(R.id.txt_current_counter).isEnabled)

        row(1).itemView.findViewById<View>(R.id.btnPlayPause).performClick()
        until { (items()[1] as TimerItem).timer.state is TimerState.Running }
        assertTrue(id in service.timers)
        assertTrue(row(1).itemView.findViewById<View>(R.id.txt_current_counter).isEnabled)
    }

    @Test
    fun editModeShowsDeleteButtonsThatDeleteATimerAndARecent() {
        running(60)
        save(Timer(seconds = 300, label = "Pizza", state = TimerState.Recent))
        openTimersTab()
        val edit = topBar(R.id.edit_button) as TextView
        assertEquals("Edit", edit.text.toString())
        edit.performClick()
        // Edit mode reveals each row's delete button, and the top-bar label switches to Done.
        until { row(1).itemView.findViewById<View>(R.id.btn_delete).visibility == View.VISIBLE }
        assertEquals("Done", edit.text.toString())
        // The play/pause control is hidden while editing.
        assertEquals(View.GONE, row(1).itemView.findViewById<View>(R.id.btnPlayPause).visibility)

        row(1).itemView.findViewById<View>(R.id.btn_delete).performClick()
        until { items().none { it is TimerItem } }
        val recent = row(items().indexOfFirst { it is RecentItem }).itemView
        // A recent row's start button is hidden in edit mode, leaving only its delete button.
        assertEquals(View.GONE, recent.findViewById<View>(R.id.btn_start).visibility)
        recent.findViewById<View>(R.id.btn_delete).performClick()
        until { items().none { it is RecentItem } }
        // Both deletions must reach storage, not only the list.
        assertEquals(emptyList<Timer>(), stored())
    }

    @Test
    fun aRecentsStartRunsANewTimerWithItsDurationAndLabel() {
        val recent = save(Timer(seconds = 300, label = "Pizza", state = TimerState.Recent))
        openTimersTab()
        row(items().indexOfFirst { it is RecentItem }).itemView.findViewById<View>(R.id.btn_start).performClick()
        until { items().any { it is TimerItem } }
        // With no other timers, the new one is the first row under the header.
        val timer = (items()[1] as TimerItem).timer
        assertEquals(listOf(300, "Pizza", true), listOf(timer.seconds, timer.label, timer.state is TimerState.Running))
        // The recent stays a template: the started timer gets a new id, and the service holds that
        // id.
        assertTrue(timer.id != recent && timer.id in service.timers)
        assertEquals("Pizza", row(1).itemView.text(R.id.txt_description))
    }

    @Test
    fun plusOpensTheNewTimerSheetWhoseStartAndPresetsStartTimersAndCancelCloses() {
        running(60)
        save(Timer(seconds = 45, label = "Tea", state = TimerState.Recent))
        openTimersTab()
        // The tab fragment sits in main_frame, and the sheet is added to the tab's child fragment
        // manager under its class name as the tag.
        val tab = activity.supportFragmentManager.findFragmentById(R.id.main_frame)!!
        fun sheet() = tab.childFragmentManager.findFragmentByTag("NewTimerFragment") as NewTimerFragment?
        fun sheetList() = sheet()!!.getBinding().list as RecyclerView
        fun openSheet() {
            assertEquals(View.VISIBLE, topBar(R.id.icon_button).visibility)
            topBar(R.id.icon_button).performClick()
            // The sheet's binding and list fill asynchronously after the click, so both are waited
            // on.
            until { sheet()?.binding != null && items(sheetList()).isNotEmpty() }
        }
        // This local function shadows the class's running(seconds). Below, it checks for a running
        // timer of that length instead of saving one.
        fun running(seconds: Int) = items().any { it is TimerItem && it.timer.seconds == seconds && it.timer.state is TimerState.Running }

        // On a first open, the sheet lists a setup row, presets, and the one seeded recent.
        openSheet()
        assertEquals(
            listOf("TimerSetupItem", "PresetTitleItem", "PresetListItem", "RecentTitleItem", "RecentItem"),
            items(sheetList()).map { it.javaClass.simpleName })
        val start = sheet()!!.getBinding().startButton as View
        // With zero duration chosen, Start is disabled and drawn at half opacity.
        assertEquals(listOf(false, 0.5f), listOf(start.isEnabled, start.alpha))
        (row(0, sheetList()) as TimerViewHolder).binding.wvSec.currentIndex = 10
        // Picking 10 seconds on the seconds wheel enables Start at full opacity.
        until { start.isEnabled }
        assertEquals(1f, start.alpha)
        start.performClick()
        // Starting closes the sheet and adds a running 10-second timer.
        until { sheet() == null && running(10) }

        openSheet()
        // Position 2 of the sheet list is the preset row, following the order checked above.
        val chips = row(2, sheetList()).itemView.findViewById<ViewGroup>(R.id.scroll_view)
        assertEquals(
            listOf("1 min", "3 min", "5 min", "10 min", "15 min", "30 min", "1 hr"),
            (0 until chips.childCount).map { chips.getChildAt(it).text(R.id.preset_value) + " " + chips.getChildAt(it).text(R.id.preset_format) })
        // Chip index 2 is "5 min", so a 300-second timer must start.
        chips.getChildAt(2).performClick()
        until { sheet() == null && running(300) }

        openSheet()
        (sheet()!!.getBinding().cancelButton as View).performClick()
        until { sheet() == null }
        // The seeded 60-second timer plus the 10- and 300-second ones make three; cancelling added
        // none.
        assertEquals(3, items().count { it is TimerItem })
    }

    @Test
    fun soundRowOpensThePickerAndThePickedTitleShowsInTheSetupRow() {
        openTimersTab()
        val chime = Uri.parse("content://sounds/Chime")
        // Registers a 1000 ms duration for the chime uri with the shadow MediaPlayer, so playing
        // it succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, chime), ShadowMediaPlayer.MediaInfo(1000, 0))
        val config = (row(1) as TimerViewHolder).binding.timerConfig as TimerConfigBinding
        // Before anything is picked, the setup row shows the title Alarm.
        assertEquals("Alarm", config.soundTitle.text.toString())
        config.soundRow.performClick()
        // Robolectric records the picker launch instead of opening it, so the request can be read
        // back here.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1002, picker.requestCode)
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.action)
        // The picker's answer, as Android hands it to ClockActivity; the sound must be playable to have a title.
        activity.onActivityResult(1002, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, chime))
        shadowOf(Looper.getMainLooper()).idle()
        // After one idle, the setup row's sound title reads Chime.
        assertEquals("Chime", config.soundTitle.text.toString())
    }

    @Test
    fun tappingARunningRowOpensItsDetail() {
        val id = running(60)
        openTimersTab()
        row(1).itemView.performClick()
        // A tap swaps main_frame to the detail fragment, which gets the timer's id under the
        // extra_timer_id argument.
        until { activity.supportFragmentManager.findFragmentById(R.id.main_frame) is TimerDetailFragment }
        assertEquals(id, activity.supportFragmentManager.findFragmentById(R.id.main_frame)!!.requireArguments().getInt("extra_timer_id"))
    }
}
