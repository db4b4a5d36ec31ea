package keys

import android.view.inputmethod.InputMethodManager
import binding.CityPickerBinding
import widgets.OnBackKeyListener

// Back key in a text field. Kind 3: the city search hides the keyboard and leaves the field.
class BackKeyHandler(private val type: Int, private val binding: CityPickerBinding) : OnBackKeyListener {
    override fun onBackKey() {
        val edt = binding.edtSearch
        edt.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(edt.windowToken, 0)
        edt.clearFocus()
    }
}
