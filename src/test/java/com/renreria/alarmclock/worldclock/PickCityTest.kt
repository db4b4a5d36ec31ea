/*
 * Checks that picking the first city in the picker closes the picker and adds the city after the
 * one already stored, both in storage and on screen. Cancelling the picker closes it and changes
 * neither. openPicker waits until the picker's list has laid-out children, so the first row's
 * holder can be tapped.
 */
package com.renreria.alarmclock.worldclock

import citypicker.CityBottomSheetDialogFragment
import com.renreria.alarmclock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import worldclock.ui.WorldClockFragment

@RunWith(RobolectricTestRunner::class)
class PickCityTest : WorldClockTabTest() {
    private fun openPicker(tab: WorldClockFragment): CityBottomSheetDialogFragment {
        tab.binding.topBar.iconButton.performClick()
        lateinit var picker: CityBottomSheetDialogFragment
        until {
            picker = tab.childFragmentManager.findFragmentByTag("CityBottomSheetDialogFragment") as CityBottomSheetDialogFragment
            picker.cityAdapter?.currentList?.isNotEmpty() == true && picker.binding.rvCity.childCount > 0
        }
        return picker
    }

    @Test
    fun pickingACityAddsItAndCancelChangesNothing() {
        val tab = launch()
        // Position 0 is the first city in the picker, Abidjan.
        openPicker(tab).binding.rvCity.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until { tab.childFragmentManager.findFragmentByTag("CityBottomSheetDialogFragment") == null && stored().size == 2 }
        // The picked city is appended after Paris, the city already stored.
        assertEquals(listOf("Paris", "Abidjan"), stored())
        until { shown(tab.binding.root, R.id.city_name) == listOf("Paris", "Abidjan") }

        openPicker(tab).binding.tvCancel.performClick()
        until { tab.childFragmentManager.findFragmentByTag("CityBottomSheetDialogFragment") == null }
        assertEquals(listOf("Paris", "Abidjan"), stored())
        assertEquals(listOf("Paris", "Abidjan"), shown(tab.binding.root, R.id.city_name))
    }
}
