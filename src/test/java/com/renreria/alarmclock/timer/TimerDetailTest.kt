/*
 * Exercises the timer detail screen end to end under Robolectric. Each test stores a paused timer
 * and creates TimerService by hand. It then launches the app through SplashActivity, opens the
 * Timers tab and taps the timer's row to reach TimerDetailFragment. Robolectric does not deliver
 * started-service intents, so until passes each one to onStartCommand while stepping the main
 * looper; this is how start, stop, label, sound and delete actions reach the database. The tests
 * check the screen's text, buttons and ring, the stored timer, and that each way out returns to
 * the list.
 */
package com.renreria.alarmclock.timer

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.timer.data.TimerRepository
import app.timer.ui.TimerFragment
import app.timer.ui.TimerDetailFragment
import com.renreria.alarmclock.ClockActivity
import com.renreria.alarmclock.R
import com.renreria.alarmclock.SplashActivity
import com.renreria.alarmclock.common.data.resetClockDatabase
import com.renreria.alarmclock.timer.models.Timer
import com.renreria.alarmclock.timer.models.TimerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TimerDetailTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reuses the app's TimerRepository.instance, or creates and installs one, so the test and the
     * app share a single repository; reset clears it along with the database.
     */
    private val repository get() = TimerRepository.instance ?: TimerRepository(app).also { TimerRepository.instance = it }
    /**
     * Created in launch; until needs it to hand over service intents.
     */
    private lateinit var service: TimerService

    @Before
    @After
    fun reset() {
        resetClockDatabase()
        TimerRepository.instance = null
    }

    private fun stored(id: Int): Timer? = runBlocking { repository.getTimer(id) }

    /** Runs the main looper, hands the started service intents to the service, until the condition holds. */
    private fun until(condition: () -> Boolean) {
        // Each round drains the queue of started services, which generateSequence ends at the
        // first null. It skips intents without an action and feeds the rest to onStartCommand,
        // idling the main looper before and after so work posted by the service runs. It gives up
        // after 6000 rounds.
        repeat(6000) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { shadowOf(app).nextStartedService }
                .filter { it.action != null }
                .forEach { service.onStartCommand(it, 0, 1) }
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /** Creates the timer service (waiting for its restore), starts the app and opens the Timers tab. */
    private fun launch(): ClockActivity {
        service = Robolectric.buildService(TimerService::class.java).create().get()
        // Waiting until the service scope's Job has no child coroutines lets the work started by
        // create finish before any screen reads timers.
        until { service.scope.coroutineContext[Job]!!.children.none() }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // ClockActivity is built from the intent the splash started, so the app's normal entry
        // path runs; child 3 of the bottom navigation then opens the Timers tab.
        val activity = Robolectric.buildActivity(ClockActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        (activity.findViewById<ViewGroup>(R.id.bottom_nav)).getChildAt(3).performClick()
        return activity
    }

    private fun shown(activity: ClockActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_frame)

    /** Taps the timer's row in the Timers list and returns the detail screen it opens. */
    private fun open(activity: ClockActivity, label: String): TimerDetailFragment {
        // lateinit because the row is only known inside the polling lambda.
        lateinit var row: View
        until {
            val list = (shown(activity) as? TimerFragment)?.view?.findViewById<RecyclerView>(R.id.list)
            // measure(0, 0) passes UNSPECIFIED specs, and the fixed layout makes the RecyclerView
            // create its child rows so they can be searched by description text.
            list?.measure(0, 0)
            list?.layout(0, 0, 1080, 1920)
            val rows = (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it) }
            // The condition becomes true once a row with the label is found, and that row is kept
            // for the click.
            rows.firstOrNull { it.findViewById<android.widget.TextView>(R.id.txt_description)?.text?.toString() == label }
                ?.also { row = it } != null
        }
        row.performClick()
        // A non-empty title shows that the detail screen is bound to the timer.
        until { (shown(activity) as? TimerDetailFragment)?.binding?.topBar?.titleText?.text?.isNotEmpty() == true }
        return shown(activity) as TimerDetailFragment
    }

    private fun savePaused(label: String): Int = runBlocking {
        // A 90 s timer, stored paused, with the sound title Bell.
        repository.saveTimer(Timer(seconds = 90, state = TimerState.Paused(90_000, 60_000), label = label, soundTitle = "Bell")).toInt()
    }

    @Test
    fun silentPickIsSavedAsSilent() {
        val id = savePaused("Tea")
        val activity = launch()
        val detail = open(activity, "Tea")
        // The sound row starts the ringtone picker. Its result is handed to the activity directly
        // with request code 1002, the code the other test reads from the started intent.
        detail.binding.timerConfig.soundRow.performClick()
        // A null picked URI stands for silence, so the timer is stored with soundUri silent and
        // shown as Silent.
        activity.onActivityResult(1002, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, null as Uri?))
        until { stored(id)?.soundUri == "silent" && detail.binding.timerConfig.soundTitle.text.toString() == "Silent" }
        assertEquals("Silent", stored(id)!!.soundTitle)
    }

    @Test
    fun detailShowsTheTimerStartsStopsSavesLabelAndSoundAndReturns() {
        val id = savePaused("Tea")
        val activity = launch()
        var detail = open(activity, "Tea")
        with(detail.binding) {
            // The title spells out the 90 s total. With 60 s left of 90, as the 01:00 countdown
            // shows, progress reads 66: two thirds with the fraction dropped.
            assertEquals("1 min 30 sec", topBar.titleText.text.toString())
            assertEquals(66, progress.value)
            // The ring's background circle is drawn in the colour the screen gives it.
            val circles = mutableListOf<Int>()
            // onDraw is called on a Canvas that only records circle colours, so exactly one circle
            // must be drawn.
            progress.onDraw(object : Canvas() {
                override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { circles += paint.color }
            })
            assertEquals(listOf(app.getColor(R.color.clock_countdown_bg)), circles)
            assertEquals("01:00", countDown.text.toString())
            // The end time is now plus the 60 s left, in HH:mm.
            assertEquals(SimpleDateFormat("HH:mm").format(Date(System.currentTimeMillis() + 60_000)), endTime.text.toString())
            assertEquals("Tea", timerConfig.labelEdit.text.toString())
            assertEquals("Bell", timerConfig.soundTitle.text.toString())
            assertEquals(View.VISIBLE to View.GONE, startButton.visibility to stopButton.visibility)

            // Start sends a service intent that until delivers; the timer turns Running and Stop
            // replaces Start.
            startButton.performClick()
            until { stored(id)?.state is TimerState.Running && stopButton.visibility == View.VISIBLE }
            assertEquals(View.GONE, startButton.visibility)
            // Two seconds of looper time move the shown countdown from 01:00 to 00:58.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            until { countDown.text.toString() == "00:58" }
            stopButton.performClick()
            until { stored(id)?.state is TimerState.Paused && startButton.visibility == View.VISIBLE }

            timerConfig.labelEdit.setText("Soup")
            // The Done editor action saves the label.
            timerConfig.labelEdit.onEditorAction(EditorInfo.IME_ACTION_DONE)
            until { stored(id)?.label == "Soup" }

            timerConfig.soundRow.performClick()
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(1002, picker.requestCode)
            val bell = Uri.parse("content://media/internal/audio/media/9")
            activity.onActivityResult(1002, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, bell))
            // After the picker result, the shown title must match the stored one, and picking a
            // sound leaves the timer paused.
            until { stored(id)?.soundUri == bell.toString() && timerConfig.soundTitle.text.toString() == stored(id)!!.soundTitle }
            assertTrue(stored(id)!!.state is TimerState.Paused)

            // The top bar's action button, a back press and Cancel each leave the detail screen;
            // only Cancel deletes the timer.
            topBar.actionButton.performClick()
        }
        until { shown(activity) is TimerFragment }

        // The row now shows the saved label Soup.
        open(activity, "Soup")
        activity.onBackPressed()
        until { shown(activity) is TimerFragment }

        detail = open(activity, "Soup")
        detail.binding.cancelButton.performClick()
        until { shown(activity) is TimerFragment && stored(id) == null }
    }
}
