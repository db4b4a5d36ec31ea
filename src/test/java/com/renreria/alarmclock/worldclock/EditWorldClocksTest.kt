/*
 * Exercises the World Clock tab's edit mode. The test seeds four cities, enters edit mode, and
 * deletes two of them with the two-step minus-then-Delete control. It then drags the last row
 * upward with synthesized touch events. After each step it compares both the stored order and the
 * shown names. drag and delete both advance the main looper's clock so touch handling and
 * animations can play out.
 */
package com.renreria.alarmclock.worldclock

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renreria.alarmclock.R
import com.renreria.alarmclock.world_clock.model.WorldClock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EditWorldClocksTest : WorldClockTabTest() {
    /** Presses the row's handle and moves it by the given number of rows, as a finger does. */
    private fun drag(list: RecyclerView, position: Int, rows: Float) {
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val handle = row.findViewById<View>(R.id.drag_handle)
        // Includes translationX because the handle is hit where it is drawn, at its shifted
        // centre.
        val x = row.left + handle.left + handle.translationX + handle.width / 2f
        var y = row.top + handle.top + handle.height / 2f
        // Every event of the gesture shares this down time, as MotionEvent expects for a single
        // gesture.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int) {
            // Each event is sent with meta state 0 and followed by 20 ms of looper time, so the
            // drag is seen moving over time.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        send(MotionEvent.ACTION_DOWN)
        // Ten steps of a tenth of a row each; rows = -1.3 moves the finger 1.3 row heights up,
        // past the row above.
        repeat(10) {
            y += rows * row.height / 10
            send(MotionEvent.ACTION_MOVE)
        }
        send(MotionEvent.ACTION_UP)
        // One second of looper time lets the drop finish before the order is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Taps the row's minus, then the red Delete that it reveals. */
    private fun delete(list: RecyclerView, position: Int) {
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        row.findViewById<View>(R.id.delete_button).performClick()
        // The Delete control is revealed with a delay, so it is clicked only after a second of
        // looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.findViewById<View>(R.id.delete_swipe).performClick()
    }

    @Test
    fun editModeDeletesCitiesOneAfterAnotherAndDraggingSavesTheOrder() {
        runBlocking {
            repository.insertWorldClock(WorldClock("Europe/Paris", "Paris", "France"))
            repository.insertWorldClock(WorldClock("Asia/Tokyo", "Tokyo", "Japan"))
            repository.insertWorldClock(WorldClock("America/Lima", "Lima", "Peru"))
            repository.insertWorldClock(WorldClock("Australia/Sydney", "Sydney", "Australia"))
        }
        val tab = launch()
        val list = tab.binding.list
        // Tokyo, the second stored city, sits at position 2, so the rows are offset by one, and
        // position 4 is the fourth city, Sydney.
        until { list.findViewHolderForAdapterPosition(4) != null }
        tab.binding.topBar.editButton.performClick()
        assertEquals(context.getString(R.string.done), tab.binding.topBar.editButton.text.toString())

        // Tokyo, then Lima, which moves into Tokyo's place, without leaving edit mode.
        delete(list, 2)
        until { stored() == listOf("Paris", "Lima", "Sydney") && shown(tab.binding.root, R.id.city_name) == listOf("Paris", "Lima", "Sydney") }
        delete(list, 2)
        until { stored() == listOf("Paris", "Sydney") && shown(tab.binding.root, R.id.city_name) == listOf("Paris", "Sydney") }
        assertEquals(context.getString(R.string.done), tab.binding.topBar.editButton.text.toString())

        // Sydney above Paris.
        drag(list, 2, -1.3f)
        until { stored() == listOf("Sydney", "Paris") }
        assertEquals(listOf("Sydney", "Paris"), shown(tab.binding.root, R.id.city_name))
    }
}
