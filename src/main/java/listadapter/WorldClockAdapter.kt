/*
 * Feeds the world clock rows to SwipeListAdapter. Diff matches rows between lists, getItemViewType
 * maps each item to one of four types, and onCreateViewHolder builds the holder for that type.
 * Only city rows are bound by position: CityHolder fills its texts from its CityItem and refreshes
 * them each minute while attached. Deleting and dragging go through the base adapter's listener
 * and item touch helper.
 */
package listadapter

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import alarm.swipe.BaseClockViewHolder
import alarm.swipe.HeaderViewHolder
import alarm.swipe.SwipeCallbacks
import alarm.swipe.SwipeListAdapter
import com.renreria.alarmclock.R
import com.renreria.views.TextViewCustomFont
import data.worldclock.model.AddWorldClockItem
import data.worldclock.model.CityItem
import data.worldclock.model.EmptyItem
import data.worldclock.model.LoadingItem
import data.worldclock.model.WorldClockItem
import recycler.BaseViewHolder
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

// The world clock list: the title row, then loading, empty or one row per city. In edit mode a
// city row can be deleted or dragged by its handle.
class WorldClockAdapter(listener: SwipeCallbacks) : SwipeListAdapter(listener, Diff) {

    /**
     * City rows match by city id, so a city whose data changed keeps its row; the title, loading
     * and empty items match by equality.
     */
    object Diff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            if (oldItem is WorldClockItem && newItem is WorldClockItem) oldItem.city.id == newItem.city.id
            else oldItem == newItem

        /**
         * Equal items need no rebind.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    override fun supportsSwipe(item: Any?) = item is WorldClockItem

    /**
     * The three singletons are compared by equality; anything else gets type 3, the city row.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        AddWorldClockItem -> 0
        LoadingItem -> 1
        EmptyItem -> 2
        else -> 3
    }

    /**
     * Header and message holders get their text here, once, so onBindViewHolder leaves them alone.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        0 -> HeaderViewHolder(parent, R.string.world_clock)
        1 -> MessageHolder(parent, R.string.world_clock_loading)
        2 -> MessageHolder(parent, R.string.world_clock_empty)
        else -> CityHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_world_clock, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is CityHolder && item is WorldClockItem) {
            holder.city = item.city
            // Passes the adapter's selectedPosition and open state so the row shows whether it is
            // the selected one.
            holder.bind(selectedPosition, open)
        }
    }

    class MessageHolder(parent: ViewGroup, text: Int) : BaseViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_world_clock_message, parent, false)
    ) {
        init {
            (itemView as TextView).setText(text)
        }
    }

    inner class CityHolder(view: View) : BaseClockViewHolder(
        view as ConstraintLayout,
        view.findViewById<TextViewCustomFont>(R.id.delete_text),
        view.findViewById(R.id.delete_swipe),
        listOf<View>(view.findViewById(R.id.city_name), view.findViewById(R.id.country_text), view.findViewById(R.id.offset_text)),
        view.findViewById(R.id.time_text),
        view.findViewById(R.id.divider),
        view.findViewById<ImageView>(R.id.delete_button),
        view.findViewById<ImageView>(R.id.drag_handle),
        selectPositionCallback,
        scrollCallback,
        true
    ) {
        /**
         * Set before bind, since showTime reads it.
         */
        var city: CityItem? = null
        // A detached row stops ticking; attaching it binds it again.
        private val tick = Runnable { if (itemView.isAttachedToWindow) showTime() }

        override fun bind(position: Int, open: Boolean) {
            super.bind(position, open)
            showTime()
        }

        // The city's time now and its day and hours from here, shown again at each new minute.
        private fun showTime() {
            // Cleared first so that rebinding the same holder never leaves two ticks pending.
            itemView.removeCallbacks(tick)
            // A row without a city posts no tick.
            val city = city ?: return
            val context = itemView.context
            val zone = TimeZone.getTimeZone(city.id)
            val now = System.currentTimeMillis()
            // Both offsets are taken at the same instant, so daylight saving in either zone is
            // counted.
            val here = TimeZone.getDefault().getOffset(now)
            val there = zone.getOffset(now)
            // The difference between each side's local day number. Example: here UTC, there UTC+9
            // (32,400,000 ms), now 20:00 UTC; there it is 05:00 the next day, so days is 1 and the
            // row says tomorrow.
            val days = Math.floorDiv(now + there, DAY) - Math.floorDiv(now + here, DAY)
            // Offset difference in minutes: the example above gives 540, shown as +9:00; a zone
            // 5:30 behind gives -330, shown as -5:30.
            val minutes = (there - here) / 60_000
            val day = context.getString(
                when {
                    days > 0 -> R.string.world_clock_tomorrow
                    days < 0 -> R.string.world_clock_yesterday
                    else -> R.string.world_clock_today
                }
            )
            itemView.findViewById<TextView>(R.id.city_name).text = city.name
            itemView.findViewById<TextView>(R.id.country_text).text = city.country
            // Locale.US keeps the sign and digits in Latin form whatever the device language.
            itemView.findViewById<TextView>(R.id.offset_text).text = String.format(
                Locale.US, "%s, %s%d:%02d", day, if (minutes < 0) "-" else "+", abs(minutes) / 60, abs(minutes) % 60
            )
            // DateFormat.getTimeFormat follows the device's 12/24-hour setting; the zone is set on
            // the formatter so the time shown is the city's.
            itemView.findViewById<TextView>(R.id.time_text).text =
                DateFormat.getTimeFormat(context).apply { timeZone = zone }.format(Date(now))
            // Waits until the next whole minute: at now % 60,000 = 42,000 the delay is 18,000 ms.
            itemView.postDelayed(tick, 60_000 - now % 60_000)
        }

        /**
         * Nothing to do when the row opens.
         */
        override fun expand() {}

        // The red delete area clears the selection (the row moving up into this place starts
        // unselected) and deletes the city.
        override fun collapse() {
            // NO_POSITION while the row is being removed or is not yet laid out; getItem is
            // skipped then.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                selectedPosition = -1
                listener.onItemClicked(getItem(position))
            }
        }

        // The handle starts a drag.
        override fun onTouchDown() {
            itemTouchHelper.startDrag(this)
        }
    }

    companion object {
        /**
         * Milliseconds in a day: 24 × 60 × 60 × 1000.
         */
        private const val DAY = 86_400_000L
    }
}
