/*
 * Recycler adapter for stopwatch laps: each row shows the lap number, the lap's own time and the
 * running total, both times formatted by formatStopWatchTime.
 */
package stopwatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renreria.alarmclock.R
import com.renreria.alarmclock.stop_watch.models.Lap

class LapAdapter : RecyclerView.Adapter<LapAdapter.LapHolder>() {
    /**
     * The owner replaces this list as a whole and must call notifyDataSetChanged afterwards; rows
     * follow the list's order.
     */
    var laps: List<Lap> = emptyList()

    class LapHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_lap_name)
        val lapTime: TextView = view.findViewById(R.id.tv_lap_time)
        val totalTime: TextView = view.findViewById(R.id.tv_total_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LapHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_lap, parent, false))

    override fun getItemCount() = laps.size

    override fun onBindViewHolder(holder: LapHolder, position: Int) {
        val lap = laps[position]
        // The lap number comes from lap.id, passed to the lap_number string resource.
        holder.name.text = holder.itemView.context.getString(R.string.lap_number, lap.id)
        holder.lapTime.text = formatStopWatchTime(lap.lapTime)
        holder.totalTime.text = formatStopWatchTime(lap.totalTime)
    }
}
