package app.alarm.coroutines

import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import binding.CityPickerBinding

// Keyboard actions. Kind 1: the city search hides the keyboard and leaves the field.
class EditorActionHandler(private val type: Int, private val binding: CityPickerBinding) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val edt = binding.edtSearch
        edt.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(edt.windowToken, 0)
        edt.clearFocus()
        return true
    }
}
