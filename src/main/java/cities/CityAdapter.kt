/*
 * Shows the city picker's list of WorldClockModel items. HeaderWorldClock items use view type 0
 * and the header layout, and all other items use type 1 and the city layout. A bind fills each
 * row's text views by id lookup. Each city row gets a ViewClickHandler built from this adapter,
 * code 1 and the city. DiffUtil compares cities by id and everything else by equality.
 */
package cities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cityselect.ViewClickHandler
import com.renreria.alarmclock.R
import com.renreria.alarmclock.city.model.WorldClockModel
import data.worldclock.model.CityItem

// The picker's list: letter headers and cities; a city click goes to onCityClick.
class CityAdapter(private val onCityClick: (CityItem) -> Unit) :
    ListAdapter<WorldClockModel, CityAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    object Diff : DiffUtil.ItemCallback<WorldClockModel>() {
        /**
         * Matching cities by worldClock id means a city whose fields change is treated as the same
         * item. DiffUtil then reports an update rather than a removal and an insert.
         */
        override fun areItemsTheSame(oldItem: WorldClockModel, newItem: WorldClockModel) =
            if (oldItem is WorldClockModel.MyWorldClock && newItem is WorldClockModel.MyWorldClock)
                oldItem.worldClock.id == newItem.worldClock.id
            else oldItem == newItem

        override fun areContentsTheSame(oldItem: WorldClockModel, newItem: WorldClockModel) = oldItem == newItem
    }

    fun onItemClick(city: CityItem) {
        onCityClick(city)
    }

    /**
     * Any item that is not a header, including MyWorldClock, gets type 1, which onCreateViewHolder
     * maps to item_city.
     */
    override fun getItemViewType(position: Int) =
        if (getItem(position) is WorldClockModel.HeaderWorldClock) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewType == 0) R.layout.item_city_header else R.layout.item_city
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            is WorldClockModel.HeaderWorldClock ->
                holder.itemView.findViewById<TextView>(R.id.tv_header).text = item.char

            is WorldClockModel.MyWorldClock -> {
                holder.itemView.findViewById<TextView>(R.id.tv_city_name).text = item.worldClock.name
                holder.itemView.findViewById<TextView>(R.id.tv_country).text = item.worldClock.country
                // The listener is set again on every bind, so a recycled row never keeps an
                // earlier city.
                holder.itemView.setOnClickListener(ViewClickHandler(this, 1, item.worldClock))
            }
        }
    }
}
