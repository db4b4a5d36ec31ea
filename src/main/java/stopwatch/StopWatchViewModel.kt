/*
 * Stopwatch state on the monotonic elapsedRealtime clock: time banked before the current run plus
 * the live span since start, and laps that each store their own time and the running total.
 */
package stopwatch

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import com.renreria.alarmclock.stop_watch.models.Lap
import java.util.Locale

// Kept by the activity, so a running stopwatch survives tab switches.
class StopWatchViewModel : ViewModel() {
    var status = StopWatchStatus.IDLE
    private var startedAt = 0L
    private var elapsedBefore = 0L
    val laps = mutableListOf<Lap>()

    /**
     * Example: with 5000 ms banked, a start at clock 100000 and the clock now at 102500, elapsed
     * is 7500.
     */
    fun elapsed(): Long =
        if (status == StopWatchStatus.RUNNING) elapsedBefore + SystemClock.elapsedRealtime() - startedAt
        else elapsedBefore

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
        status = StopWatchStatus.RUNNING
    }

    fun stop() {
        // Banks the time before leaving RUNNING, because elapsed() counts the live span only while
        // RUNNING.
        elapsedBefore = elapsed()
        status = StopWatchStatus.PAUSED
    }

    fun lap() {
        val total = elapsed()
        // Lap time is the total minus the previous lap's total; totals of 3000 then 7500 give
        // 4500.
        laps.add(Lap(laps.size + 1, total - (laps.lastOrNull()?.totalTime ?: 0L), total))
    }

    fun reset() {
        elapsedBefore = 0L
        laps.clear()
        status = StopWatchStatus.IDLE
    }
}

// Minutes, seconds and hundredths, e.g. 01:05.30.
fun formatStopWatchTime(millis: Long): String = String.format(
    Locale.US, "%02d:%02d.%02d", millis / 60000, millis / 1000 % 60, millis / 10 % 100
)
