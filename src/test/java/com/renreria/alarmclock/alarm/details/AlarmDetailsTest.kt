/*
 * Works the alarm details bottom sheet through the UI. It covers adding from the Alarms tab,
 * opening by tapping a row, cancel versus save, the repeat-day sheet and its summary, the ringtone
 * picker result, the snooze switch and delete. It also checks that a silent pick carries over to
 * new alarms. The list, the sheet and saving finish asynchronously, so each check waits through
 * idleUntil. Results are read back from the visible rows, the database and AlarmManager.
 */
package com.renreria.alarmclock.alarm.details

import alarm.repository.AlarmRepository
import android.app.AlarmManager
import android.app.Application
import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.alarm.coroutines.AlarmDetailsFragment
import app.alarm.coroutines.AlarmsFragment
import app.alarm.coroutines.RepeatSheetFragment
import app.alarm.ui.getRingtoneTitle
import app.alarm.utils.TapDebounce
import com.renreria.alarmclock.ClockActivity
import com.renreria.alarmclock.R
import com.renreria.alarmclock.alarm.model.Alarm
import com.renreria.alarmclock.common.data.ClockDatabase
import com.renreria.alarmclock.common.data.resetClockDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.time.Duration

/** The details sheet's jobs, from the Alarms tab's "+" and rows. */
@RunWith(RobolectricTestRunner::class)
class AlarmDetailsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var activity: ClockActivity

    /**
     * Runs before and after each test. TapDebounce.lastAllowed is pushed back so the first tap is
     * not swallowed. The granted permission and exact-alarm access keep permission requests and
     * refused scheduling out of the tests.
     */
    @Before
    @After
    fun reset() {
        resetClockDatabase()
        AlarmRepository.instance = null
        TapDebounce.lastAllowed = -1000L
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /** Stores the alarms (no first-run defaults), starts ClockActivity and taps the Alarms tab. */
    private fun openAlarmsTab(vararg alarms: Alarm) {
        // commit() writes synchronously. Turning preference_pre_add_alarm off keeps first-run
        // alarms out, so the list holds exactly the given alarms.
        app.getSharedPreferences("clock-preference", 0).edit().putBoolean("preference_pre_add_alarm", false).commit()
        runBlocking { alarms.forEach { ClockDatabase.getInstance(app).alarmDao.insert(it) } }
        activity = Robolectric.buildActivity(ClockActivity::class.java).setup().get()
        (activity.findViewById<ViewGroup>(R.id.bottom_nav)).getChildAt(1).performClick()
        // Besides more than one child in the list, the wait also requires exactly one row per
        // stored alarm.
        idleUntil { (activity.findViewById<RecyclerView>(R.id.list)?.childCount ?: 0) > 1 && rows().size == alarms.size }
    }

    private fun alarms() = activity.supportFragmentManager.findFragmentById(R.id.main_frame) as AlarmsFragment

    /**
     * The sheet is a child fragment of AlarmsFragment under the tag AlarmDetailsBottomSheet, and
     * this returns null once it is dismissed.
     */
    private fun shownSheet() = alarms().childFragmentManager.findFragmentByTag("AlarmDetailsBottomSheet") as AlarmDetailsFragment?

    /** The open sheet, once its alarm has loaded. */
    private fun sheet(): AlarmDetailsFragment {
        // Waits for both the binding and the view model's selected alarm, since the sheet's fields
        // reflect that alarm.
        idleUntil { shownSheet()?.binding != null && shownSheet()!!.getViewModel().selectedAlarm.value != null }
        return shownSheet()!!
    }

    /** "hour_text|label_text" of each alarm row. */
    private fun rows(): List<String> {
        // Children without hour_text are dropped. Rows read like 06:45|Gym, or 00:00|Alarm for an
        // empty label.
        val list = activity.findViewById<RecyclerView>(R.id.list) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.hour_text) != null }
            .map { "${it.findViewById<TextView>(R.id.hour_text).text}|${it.findViewById<TextView>(R.id.label_text).text}" }
    }

    private fun idleUntil(check: () -> Boolean) {
        repeat(6000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        // On timeout, the message lists the rows, the stored alarms and the last toast to show
        // what state was reached.
        fail("condition not reached: ${rows()} ${stored()} ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
    }

    private fun stored(): List<Alarm> = runBlocking { ClockDatabase.getInstance(app).alarmDao.getAllAlarms() }

    /**
     * The alarm_id extra of each operation scheduled with AlarmManager, or -1 where it is missing.
     */
    private fun armedIds(): List<Int> = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .map { shadowOf(it.operation).savedIntent.getIntExtra("alarm_id", -1) }

    /** Taps the row whose label line starts with label, as a finger does (down, up). */
    private fun tapRow(label: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(501) // openAlarmDetails' debounce reads the real System.currentTimeMillis
        val list = activity.findViewById<RecyclerView>(R.id.list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.label_text)?.text?.startsWith(label) == true }
        // Down and up at the same point 50 ms apart make a plain click, which reaches the row's
        // listener through normal touch handling.
        val time = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    /**
     * Uses the same pause as tapRow, then clicks icon_button to start a new alarm.
     */
    private fun add() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(501)
        activity.findViewById<View>(R.id.icon_button).performClick()
    }

    /**
     * Saving counts as done once the sheet is gone and the view model's saving flag is false
     * again.
     */
    private fun save(sheet: AlarmDetailsFragment) {
        sheet.binding.saveButton.performClick()
        idleUntil { shownSheet() == null && !sheet.getViewModel().saving.value }
    }

    /**
     * A new alarm starts at 00:00. Setting the wheel indices to 6 and 45 saves 6 * 60 + 45 = 405
     * minutes, shows 06:45|Gym and arms only that alarm.
     */
    @Test
    fun newAlarmIsSavedShownAndArmed() {
        openAlarmsTab()
        add()
        val sheet = sheet()
        assertEquals(0, sheet.binding.wvHour.currentIndex)
        assertEquals(0, sheet.binding.wvMin.currentIndex)
        sheet.binding.wvHour.setCurrentIndex(6)
        sheet.binding.wvMin.setCurrentIndex(45)
        sheet.binding.labelText.setText("Gym")
        save(sheet)
        idleUntil { rows() == listOf("06:45|Gym") }
        val saved = stored().single()
        assertEquals(6 * 60 + 45, saved.timeInMinutes)
        assertEquals(listOf(saved.id), armedIds())
    }

    @Test
    fun openingFillsTheSheetCancelKeepsAndSaveUpdates() {
        // days 0x15 is bits 0, 2 and 4, which are Monday, Wednesday and Friday, shown as "Mon, Wed
        // and Fri". Cancel keeps the stored label Work despite the edit. Saving hour 9 stores 9 *
        // 60 + 30 = 570, and the row then adds the repeat name after the label.
        openAlarmsTab(Alarm(timeInMinutes = 7 * 60 + 30, days = 0x15, label = "Work", soundTitle = "Bell", soundUri = "content://bell", snooze = false))
        tapRow("Work")
        var sheet = sheet()
        assertEquals(listOf(7, 30), listOf(sheet.binding.wvHour.currentIndex, sheet.binding.wvMin.currentIndex))
        assertEquals("Work", sheet.binding.labelText.text.toString())
        assertEquals("Mon, Wed and Fri", sheet.binding.repeatName.text.toString())
        assertEquals("Bell", sheet.binding.soundName.text.toString())
        assertFalse(sheet.binding.enableSnooze.checked)
        sheet.binding.labelText.setText("Changed")
        sheet.binding.cancelButton.performClick()
        idleUntil { shownSheet() == null }
        assertEquals("Work", stored().single().label)

        tapRow("Work")
        sheet = sheet()
        assertEquals("Work", sheet.binding.labelText.text.toString())
        sheet.binding.wvHour.setCurrentIndex(9)
        save(sheet)
        idleUntil { rows() == listOf("09:30|Work, Mon, Wed and Fri") }
        assertEquals(9 * 60 + 30, stored().single().timeInMinutes)
    }

    /**
     * Each tick toggles the given day rows and waits for the summary. Ticking Mon to Fri gives
     * Weekdays, adding Sat and Sun gives Every day, removing Mon to Fri leaves Weekends, and
     * removing the weekend gives Never. Mon, Wed and Sun are then saved as 1 or 4 or 64 = 69.
     */
    @Test
    fun repeatDaysShowTheirNameAndAreSavedAsTheMask() {
        openAlarmsTab()
        add()
        val sheet = sheet()
        assertEquals("Never", sheet.binding.repeatName.text.toString())
        sheet.binding.optionRepeat.performClick()
        idleUntil { (sheet.childFragmentManager.findFragmentByTag("RepeatBottomSheet") as RepeatSheetFragment?)?.binding?.repeatList?.let { (it as RecyclerView).childCount } == 7 }
        val repeat = sheet.childFragmentManager.findFragmentByTag("RepeatBottomSheet") as RepeatSheetFragment
        val days = repeat.binding.repeatList as RecyclerView
        assertEquals(listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday").map { "Every $it" },
            (0 until 7).map { days.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() })
        // Idles before each click so the previous toggle has been handled.
        fun tick(vararg indexes: Int, shows: String) {
            indexes.forEach {
                shadowOf(Looper.getMainLooper()).idle()
                days.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
            }
            idleUntil { sheet.binding.repeatName.text.toString() == shows }
        }
        tick(0, 1, 2, 3, 4, shows = "Weekdays")
        tick(5, 6, shows = "Every day")
        tick(0, 1, 2, 3, 4, shows = "Weekends")
        tick(5, 6, shows = "Never")
        tick(0, 2, 6, shows = "Mon, Wed and Sun")
        // Closing the repeat sheet with its cancel button keeps the ticked days, as the saved mask
        // of 69 shows.
        repeat.binding.cancelButton.performClick()
        save(sheet)
        assertEquals(1 or 4 or 64, stored().single().days)
    }

    /**
     * The sound option starts the ringtone picker for result with code 1001. Feeding a URI back
     * through onActivityResult shows its getRingtoneTitle title, and saving stores both the URI
     * string and that title.
     */
    @Test
    fun pickedSoundIsShownAndSaved() {
        openAlarmsTab(Alarm(timeInMinutes = 8 * 60, label = "Wake"))
        tapRow("Wake")
        val sheet = sheet()
        sheet.binding.optionSound.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1001, picker.requestCode)
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.action)
        val bell = Uri.parse("content://media/internal/audio/media/7")
        activity.onActivityResult(1001, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, bell))
        val title = app.getRingtoneTitle(bell)
        idleUntil { sheet.binding.soundName.text.toString() == title }
        save(sheet)
        assertEquals(listOf(bell.toString(), title), stored().single().let { listOf(it.soundUri, it.soundTitle) })
    }

    /**
     * Snooze is on by default. Clicking the switch's first child turns it off, and the saved alarm
     * has snooze false.
     */
    @Test
    fun snoozeSwitchIsSaved() {
        openAlarmsTab(Alarm(timeInMinutes = 8 * 60, label = "Nap"))
        tapRow("Nap")
        val sheet = sheet()
        assertTrue(sheet.binding.enableSnooze.checked)
        sheet.binding.enableSnooze.getChildAt(0).performClick()
        save(sheet)
        assertFalse(stored().single().snooze)
    }

    /**
     * Delete closes the sheet and empties both the database and the list. A new alarm saved
     * untouched stores an empty label, while its row shows Alarm at 00:00.
     */
    @Test
    fun deleteRemovesTheAlarmAndAnEmptyLabelShowsAlarm() {
        openAlarmsTab(Alarm(timeInMinutes = 8 * 60, label = "Old"))
        tapRow("Old")
        val sheet = sheet()
        sheet.binding.deleteButton.performClick()
        idleUntil { shownSheet() == null && stored().isEmpty() && rows().isEmpty() }

        add()
        save(sheet())
        idleUntil { rows() == listOf("00:00|Alarm") }
        assertEquals("", stored().single().label)
    }

    /**
     * An OK result with no picked URI counts as silent. The sheet shows Silent and the alarm
     * stores "silent", and the next new alarm's sheet also starts out silent.
     */
    @Test
    fun silentPickMakesTheAlarmAndNewAlarmsSilent() {
        openAlarmsTab(Alarm(timeInMinutes = 8 * 60, label = "Wake"))
        tapRow("Wake")
        val sheet = sheet()
        sheet.binding.optionSound.performClick()
        activity.onActivityResult(1001, Activity.RESULT_OK, Intent())
        idleUntil { sheet.binding.soundName.text.toString() == "Silent" }
        save(sheet)
        assertEquals("silent", stored().single().soundUri)
        add()
        val next = sheet()
        assertEquals("Silent", next.binding.soundName.text.toString())
        assertEquals("silent", next.getViewModel().selectedAlarm.value!!.soundUri)
    }
}
