/*
 * Drives the Alarms tab of ClockActivity under Robolectric against a real Room database, the
 * shadow AlarmManager and real list views. Each test stores alarms with openTab, launches the
 * activity, opens the tab and then taps, swipes or toggles rows. It uses idleUntil to step the
 * main looper and lay out the RecyclerView until the expected rows, stored data or armed alarms
 * show up. The database singleton, the cached AlarmRepository, the exact-alarm permission and the
 * tap debounce are reset around every test, so tests can run in any order. Each switch toggle is
 * followed by settle before the next tap.
 */
package com.renreria.alarmclock.alarm.list

import alarm.repository.AlarmRepository
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.alarm.coroutines.AlarmDetailsFragment
import app.alarm.coroutines.AlarmsFragment
import app.alarm.list.AlarmListAdapter
import app.alarm.utils.TapDebounce
import app.alarm.viewmodel.AlarmItem
import app.alarm.viewmodel.LoadingItem
import app.dialogs.ConfirmDialogFragment
import com.renreria.alarmclock.ClockActivity
import com.renreria.alarmclock.R
import com.renreria.alarmclock.alarm.model.Alarm
import com.renreria.alarmclock.common.data.ClockDatabase
import com.renreria.alarmclock.common.data.resetClockDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlarmsTabTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Read through getInstance on every use, since resetClockDatabase drops the instance and the
     * next call opens a fresh one.
     */
    private val dao get() = ClockDatabase.getInstance(app).alarmDao
    /**
     * Set by openTab; every getter below that reaches the activity throws until openTab has run.
     */
    private lateinit var controller: ActivityController<ClockActivity>
    private val activity get() = controller.get()
    /**
     * Looked up anew on each use; it can be null before the tab's layout exists, which idleUntil
     * allows for.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.list)

    /**
     * Annotated for both before and after, so a test also leaves no open database, repository or
     * debounce state behind for the next test class in the same JVM.
     */
    @Before
    @After
    fun reset() {
        resetClockDatabase()
        AlarmRepository.instance = null
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        TapDebounce.lastAllowed = -1000L
    }

    /**
     * The cast throws if the main frame holds another screen, so it is used only once the Alarms
     * tab is open.
     */
    private val fragment get() = activity.supportFragmentManager.findFragmentById(R.id.main_frame) as AlarmsFragment
    /**
     * Non-null only while the app has an alarm clock set through AlarmManager.setAlarmClock; the
     * toggle and delete tests use it to see arming and cancelling.
     */
    private val nextAlarmClock get() = app.getSystemService(AlarmManager::class.java).nextAlarmClock
    /**
     * Blocks the test thread on the DAO's suspend query; the order it returns is what settle
     * compares the view model's list against.
     */
    private fun stored() = runBlocking { dao.getAllAlarms() }
    private fun sheet(): Fragment? = fragment.childFragmentManager.findFragmentByTag("AlarmDetailsBottomSheet")
    private fun editButton() = activity.findViewById<TextView>(R.id.edit_button)
    private fun switchOf(position: Int) = row(position).findViewById<ViewGroup>(R.id.enabled_view)
    /**
     * Sends one gesture at y 40 through the given x positions, 20 ms apart: the first is DOWN, the
     * last UP, any in between MOVE. Two equal positions, as in touch(row, 200f, 200f), make a tap;
     * a single position sends only a DOWN.
     */
    private fun touch(view: View, vararg xs: Float) {
        val start = SystemClock.uptimeMillis()
        xs.forEachIndexed { i, x ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == xs.size - 1) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20L, action, x, 40f, 0))
        }
    }

    /** Stores the alarms (no defaults unless firstRun), starts the app and taps the Alarms tab. */
    private fun openTab(vararg alarms: Alarm, firstRun: Boolean = false) {
        // commit rather than apply makes the write finish before the activity built below reads
        // the flag.
        app.getSharedPreferences("clock-preference", Context.MODE_PRIVATE).edit()
            .putBoolean("preference_pre_add_alarm", firstRun).commit()
        runBlocking { alarms.forEach { dao.insert(it) } }
        // setup runs create, start, postCreate, resume and visible, so the activity is on screen
        // before the tab is tapped.
        controller = Robolectric.buildActivity(ClockActivity::class.java, Intent(app, ClockActivity::class.java)).setup()
        // Child 1 of the bottom navigation is the Alarms tab, which the fragment cast above relies
        // on.
        activity.findViewById<ViewGroup>(R.id.bottom_nav).getChildAt(1).performClick()
        idleUntil { loaded() }
    }

    /**
     * True once the adapter has submitted a non-empty list without the LoadingItem placeholder and
     * the last row has a bound view holder, so every row of a short list can be read.
     */
    private fun loaded(): Boolean {
        val items = (list.adapter as? AlarmListAdapter)?.currentList ?: return false
        return items.isNotEmpty() && LoadingItem !in items && list.findViewHolderForAdapterPosition(items.size - 1) != null
    }

    /**
     * Up to 6000 rounds. Each round advances the paused main looper by 100 ms and forces a
     * 1080×1920 measure and layout, so the RecyclerView binds rows without a real window. It then
     * tests the condition and sleeps 10 ms of real time so work on other threads can finish. After
     * about 600 s of looper time it gives up with an AssertionError.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(6000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list?.let { it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); it.layout(0, 0, 1080, 1920) }
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * Waits until the list's reload after a switch has finished (the view model's and the shown
     * rows match the stored alarms), so the next tap meets the rebound row.
     */
    private fun settle() {
        idleUntil {
            // Passes only when the alarms in the view model equal the stored rows in order and the
            // adapter shows exactly that list, so a toggle's reload has reached both.
            val shown = fragment.getViewModel().items.value
            shown.filterIsInstance<AlarmItem>().map { it.alarm } == stored() && (list.adapter as AlarmListAdapter).currentList == shown
        }
        // Twenty single rounds add 2 s of looper time, each with a layout pass, for work posted
        // after the lists match.
        repeat(20) { idleUntil { true } }
    }

    /**
     * Throws if the position has no bound view holder, so callers first wait for the row to exist.
     */
    private fun row(position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Returns null rather than throwing when the row or text view is missing, which lets idleUntil
     * conditions poll on it.
     */
    private fun rowText(position: Int, id: Int): String? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun listShowsHeaderTipAndRowsOrNoAlarms() {
        // With nothing stored, the list holds the header at 0, the tip at 1 and the empty text at
        // 2, and Edit stays hidden.
        openTab()
        assertEquals("Alarms", rowText(0, R.id.header_text))
        assertEquals(app.getString(R.string.no_alarms), rowText(2, R.id.empty_text))
        assertEquals(View.GONE, editButton().visibility)
        // The tip row's button opens the system app details screen for this package.
        row(1).findViewById<View>(R.id.tip_button).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        // The first activity is torn down before the second launch; the database is kept, and
        // since no defaults were added the new alarms join an empty table.
        controller.pause().stop().destroy()
        // 7 * 60 + 5 = 425 minutes shows as 07:05 and 22 * 60 = 1320 as 22:00. The labelled row
        // with days 31 expects the label joined to the week_days text; the unlabelled one falls
        // back to the alarm string.
        openTab(Alarm(timeInMinutes = 7 * 60 + 5, days = 31, label = "Work"), Alarm(timeInMinutes = 22 * 60, days = -1, isEnabled = false))
        assertEquals("07:05", rowText(2, R.id.hour_text))
        assertEquals("Work, " + app.getString(R.string.week_days), rowText(2, R.id.label_text))
        assertEquals(1f, row(2).findViewById<View>(R.id.hour_text).alpha)
        assertEquals("22:00", rowText(3, R.id.hour_text))
        assertEquals(app.getString(R.string.alarm), rowText(3, R.id.label_text))
        // The disabled alarm's label is drawn at half alpha while the enabled alarm's hour stays
        // opaque.
        assertEquals(0.5f, row(3).findViewById<View>(R.id.label_text).alpha)
        assertTrue((switchOf(2) as com.renreria.views.view.IOSSwitchView).checked)
        assertFalse((switchOf(3) as com.renreria.views.view.IOSSwitchView).checked)
        assertEquals(View.VISIBLE, editButton().visibility)
    }

    @Test
    fun firstRunListsTheTwoDefaultAlarmsOnce() {
        // firstRun makes the app store its two default alarms, so with header and tip at 0 and 1,
        // position 3 is the second default.
        openTab(firstRun = true)
        idleUntil { rowText(3, R.id.hour_text) != null }
        // Extra rounds after the row appears give any duplicate insert or arming time to show up
        // before counting.
        repeat(20) { idleUntil { true } }
        assertEquals(listOf("Good Morning", "Alarm"), stored().map { it.label })
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("17:00", rowText(3, R.id.hour_text))
        assertDefaultsArmedOnce()

        // A later launch adds and arms nothing twice.
        controller.pause().stop().destroy()
        // openTab stores the flag as false again, and the checks confirm that nothing was added or
        // armed a second time.
        openTab()
        assertEquals(listOf("Good Morning", "Alarm"), stored().map { it.label })
        assertDefaultsArmedOnce()
    }

    /** Each default alarm is armed once, at its next 08:00 or 17:00 (today when still ahead). */
    private fun assertDefaultsArmedOnce() {
        val now = Calendar.getInstance()
        // Builds each stored alarm's expected trigger: today at its hour and minute, or tomorrow
        // when that is not after now. At 12:00, 08:00 has passed, so its days must be -2 and it is
        // expected tomorrow; 17:00 must have days -1 and is expected today.
        val next = stored().associate { alarm ->
            val at = (now.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, alarm.timeInMinutes / 60); set(Calendar.MINUTE, alarm.timeInMinutes % 60); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
            assertEquals(if (at.after(now)) -1 else -2, alarm.days)
            if (!at.after(now)) at.add(Calendar.DATE, 1)
            alarm.id to at.timeInMillis
        }
        // Exactly two alarms must be scheduled. Each is matched to its alarm by the alarm_id extra
        // of its PendingIntent and must fire within 5 s of the expected time.
        val scheduled = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(2, scheduled.size)
        val armed = scheduled.associate { shadowOf(it.operation).savedIntent.getIntExtra("alarm_id", -1) to it.triggerAtTime }
        assertEquals(next.keys, armed.keys)
        armed.forEach { (id, time) -> assertTrue(Math.abs(time - next.getValue(id)) < 5000) }
    }

    @Test
    fun toggleArmsOrCancelsAndWaitsForTheNotificationPermission() {
        // With the notification permission granted, one tap on the switch enables, stores and arms
        // the alarm, and a second tap disables and cancels it.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        openTab(Alarm(timeInMinutes = 6 * 60 + 30, days = 127, isEnabled = false))
        // The first child of the switch container is the view that takes the click.
        switchOf(2).getChildAt(0).performClick()
        idleUntil { stored()[0].isEnabled && nextAlarmClock != null }
        settle()
        switchOf(2).getChildAt(0).performClick()
        idleUntil { !stored()[0].isEnabled && nextAlarmClock == null }
        settle()

        // Once the permission is denied, the tap shows a ConfirmDialogFragment instead and leaves
        // the switch off and the alarm disabled; OK opens the app's notification settings.
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS")
        switchOf(2).getChildAt(0).performClick()
        idleUntil { fragment.childFragmentManager.fragments.any { it is ConfirmDialogFragment } }
        assertFalse((switchOf(2) as com.renreria.views.view.IOSSwitchView).checked)
        val dialog = fragment.childFragmentManager.fragments.first { it is ConfirmDialogFragment } as ConfirmDialogFragment
        dialog.requireView().findViewById<View>(R.id.ok_button).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        assertFalse(stored()[0].isEnabled)

        // Granting the permission and resuming completes the pending toggle: the alarm ends up
        // stored enabled, armed and shown checked.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        controller.pause().resume()
        idleUntil { stored()[0].isEnabled && nextAlarmClock != null }
        idleUntil { (switchOf(2) as com.renreria.views.view.IOSSwitchView).checked }
    }

    @Test
    fun editShowsDeleteControlsAndDoneLeaves() {
        // Outside edit mode, each row's minus button sits further left than its own width, off the
        // row.
        openTab(Alarm(timeInMinutes = 8 * 60, label = "Gym"))
        val minus = row(2).findViewById<View>(R.id.delete_button)
        assertTrue(minus.translationX < -minus.width)
        assertEquals(app.getString(R.string.edit), editButton().text.toString())
        // Edit slides the minus button in, renames the button Done and fades the switch to alpha
        // 0; Done reverses all three.
        editButton().performClick()
        idleUntil { row(2).findViewById<View>(R.id.delete_button).translationX == 0f }
        assertEquals(app.getString(R.string.done), editButton().text.toString())
        assertEquals(0f, row(2).findViewById<View>(R.id.enabled_view).alpha)
        editButton().performClick()
        idleUntil { row(2).findViewById<View>(R.id.delete_button).translationX < -minus.width }
        assertEquals(app.getString(R.string.edit), editButton().text.toString())
        assertEquals(1f, row(2).findViewById<View>(R.id.enabled_view).alpha)
    }

    @Test
    fun minusThenDeleteOrAFullSwipeRemovesTheAlarm() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // Both alarms are stored enabled. The two switch taps turn One off and on again, so it is
        // armed and nextAlarmClock is set before it is deleted.
        openTab(Alarm(timeInMinutes = 9 * 60, days = 127, label = "One"), Alarm(timeInMinutes = 10 * 60, days = 127, label = "Two"))
        switchOf(2).getChildAt(0).performClick()
        idleUntil { !stored()[0].isEnabled }
        settle()
        switchOf(2).getChildAt(0).performClick()
        idleUntil { nextAlarmClock != null }
        settle()
        editButton().performClick()
        idleUntil { row(2).findViewById<View>(R.id.delete_button).translationX == 0f }
        settle()
        // The minus button reveals the delete text, and tapping the delete area removes One. The
        // list drops to header, tip and Two, no alarm clock stays set, and edit mode stays on.
        row(2).findViewById<View>(R.id.delete_button).performClick()
        idleUntil { row(2).findViewById<View>(R.id.delete_text).translationX == 0f }
        row(2).findViewById<View>(R.id.delete_swipe).performClick()
        idleUntil { stored().map { it.label } == listOf("Two") && list.adapter!!.itemCount == 3 }
        assertNull(nextAlarmClock)
        assertEquals("Two", rowText(2, R.id.label_text)?.substringBefore(","))
        assertEquals(app.getString(R.string.done), editButton().text.toString())

        // Leaving edit mode hides the minus button before the swipe, so the swipe itself removes
        // Two.
        editButton().performClick()
        idleUntil { row(2).findViewById<View>(R.id.delete_button).translationX < 0f }
        val width = app.resources.displayMetrics.widthPixels.toFloat()
        // A leftward drag from 95% to 5% of the screen width over 80 ms, ending at rest, deletes
        // the last alarm and brings back the empty text.
        touch(row(2), width * 0.95f, width * 0.7f, width * 0.4f, width * 0.05f, width * 0.05f)
        idleUntil { stored().isEmpty() && rowText(2, R.id.empty_text) != null }
    }

    @Test
    fun plusOpensANewAlarmAndARowOpensThatAlarm() {
        openTab(Alarm(timeInMinutes = 7 * 60, label = "Run"))
        // The plus button opens AlarmDetailsFragment with a new alarm of id 0, an id that SQLite
        // AUTOINCREMENT never gives a stored row.
        activity.findViewById<View>(R.id.icon_button).performClick()
        idleUntil { sheet()?.isAdded == true && fragment.getViewModel().selectedAlarm.value != null }
        assertTrue(sheet() is AlarmDetailsFragment)
        assertEquals(0, fragment.getViewModel().selectedAlarm.value!!.id)
        (sheet() as AlarmDetailsFragment).dismiss()
        idleUntil { sheet() == null }
        // The extra 600 ms of looper time lets the dismissal finish before the row tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Thread.sleep(501) // openAlarmDetails' debounce reads the real System.currentTimeMillis
        // A DOWN and an UP at the same point make a tap on the row, which opens the sheet for that
        // stored alarm.
        touch(row(2), 200f, 200f)
        idleUntil { sheet()?.isAdded == true && fragment.getViewModel().selectedAlarm.value != null }
        assertEquals("Run", fragment.getViewModel().selectedAlarm.value!!.label)
        assertEquals(stored()[0].id, fragment.getViewModel().selectedAlarm.value!!.id)
    }

    @Test
    fun resumingAfterTheBatteryStateChangedReloadsTheList() {
        // While battery optimisation still applies to the app, position 1 holds the tip row.
        openTab(Alarm(timeInMinutes = 7 * 60))
        assertNotNull(row(1).findViewById<View>(R.id.tip_button))
        // Once the app is exempt, resuming rebuilds the list without the tip, so the alarm moves
        // up to position 1 and the list holds two items.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        controller.pause().resume()
        idleUntil { list.adapter!!.itemCount == 2 && rowText(1, R.id.hour_text) != null }
        assertNull(row(0).findViewById<View>(R.id.tip_button))
        assertEquals("07:00", rowText(1, R.id.hour_text))
    }
}
