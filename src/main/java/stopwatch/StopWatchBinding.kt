/*
 * Hand-written view binding for fragment_stop_watch: inflate creates the layout without attaching
 * it and looks up the time label, the four buttons and the lap list once, so callers reach them
 * through fields.
 */
package stopwatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renreria.alarmclock.R

class StopWatchBinding(
    val root: View,
    val tvTime: TextView,
    val btnReset: Button,
    val btnLap: Button,
    val btnStart: Button,
    val btnStop: Button,
    val rvLaps: RecyclerView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): StopWatchBinding {
            // attachToRoot is false; the fragment returns root from onCreateView and the framework
            // attaches it.
            val root = inflater.inflate(R.layout.fragment_stop_watch, container, false)
            return StopWatchBinding(
                root,
                root.findViewById(R.id.tv_time),
                root.findViewById(R.id.btn_reset),
                root.findViewById(R.id.btn_lap),
                root.findViewById(R.id.btn_start),
                root.findViewById(R.id.btn_stop),
                root.findViewById(R.id.rv_laps)
            )
        }
    }
}
