/*
 * Checks the add-city picker opened from the World Clock tab's top bar. Its list leaves out the
 * city already stored and groups the other cities under letter headers. Search matches a city name
 * or a country regardless of case, drops the headers, and shows an empty-result message when
 * nothing matches.
 */
package com.renreria.alarmclock.worldclock

import android.view.View
import citypicker.CityBottomSheetDialogFragment
import com.renreria.alarmclock.R
import com.renreria.alarmclock.city.model.WorldClockModel.HeaderWorldClock
import com.renreria.alarmclock.city.model.WorldClockModel.MyWorldClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CityPickerTest : WorldClockTabTest() {
    @Test
    fun addOpensThePickerWithTheOtherCitiesAndSearchFilters() {
        val tab = launch()
        tab.binding.topBar.iconButton.performClick()
        lateinit var picker: CityBottomSheetDialogFragment
        // picker is reassigned on each round and is left set to the sheet whose adapter first
        // holds items.
        until {
            picker = tab.childFragmentManager.findFragmentByTag("CityBottomSheetDialogFragment") as CityBottomSheetDialogFragment
            picker.cityAdapter?.currentList?.isNotEmpty() == true
        }
        val cities = picker.cityAdapter.currentList
        // 123 cities less Paris; the letters after A head their groups (the sticky title shows A).
        assertEquals(122, cities.count { it is MyWorldClock })
        assertTrue(cities.none { it is MyWorldClock && it.worldClock.id == "Europe/Paris" })
        assertEquals("BCDEFGHIJKLMNOPRSTUVWYZ".map { it.toString() }, cities.filterIsInstance<HeaderWorldClock>().map { it.char })
        assertEquals("Abidjan", shown(picker.binding.root, R.id.tv_city_name).first())

        // By country (Peru) or by name (Perth), in any case, without headers.
        picker.binding.edtSearch.setText("pEr")
        // "pEr" matches Peru by country and Perth by name, so exactly two rows remain.
        until { picker.cityAdapter.currentList.size == 2 }
        assertEquals(listOf("Lima", "Perth"), shown(picker.binding.root, R.id.tv_city_name))
        assertEquals(emptyList<String>(), shown(picker.binding.root, R.id.tv_header))
        // The empty-result message stays hidden while there are matches and becomes visible once
        // the list is empty.
        assertEquals(View.GONE, picker.binding.tvResultEmpty.visibility)

        picker.binding.edtSearch.setText("xyz")
        until { picker.cityAdapter.currentList.isEmpty() }
        assertEquals(View.VISIBLE, picker.binding.tvResultEmpty.visibility)
    }
}
