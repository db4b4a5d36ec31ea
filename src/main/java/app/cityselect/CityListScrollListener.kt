/*
 * Keeps a sticky letter title over the city list in step with scrolling. On each scroll it reads
 * the first visible row of the adapter's current list and shows that row's letter, and it hides
 * the title while search text is entered.
 */
package app.cityselect

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import citypicker.CityBottomSheetDialogFragment
import com.renreria.alarmclock.city.model.WorldClockModel

class CityListScrollListener(private val fragment: CityBottomSheetDialogFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.binding.apply {

            if (edtSearch.text.isEmpty()) {
                tvTitle.visibility = View.VISIBLE
                // The cast requires rvCity to use a LinearLayoutManager.
                val firstItemPosition = (rvCity.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // NO_POSITION comes back when no row is laid out, so both checks keep the index
                // lookup in range.
                if (fragment.cityAdapter.currentList.isNotEmpty() && firstItemPosition != RecyclerView.NO_POSITION) {
                    val currentTitle =
                        fragment.cityAdapter.currentList[firstItemPosition].let { item ->
                            when (item) {
                                is WorldClockModel.HeaderWorldClock -> {
                                    item.char
                                }

                                is WorldClockModel.MyWorldClock -> {
                                    // A city row named Berlin sets the title to B. Rows of any
                                    // other type return early and leave the title as it was.
                                    item.worldClock.name[0].toString()
                                }
                                else -> return
                            }
                        }

                    tvTitle.text = currentTitle
                }
            } else {
                tvTitle.visibility = View.GONE
            }


        }
    }
}
