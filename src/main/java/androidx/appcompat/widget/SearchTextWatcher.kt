/*
 * Passes the city picker's search text to its view model after every edit, so the search follows
 * each keystroke.
 */
package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import citypicker.CityBottomSheetDialogFragment

// Search box watchers. Kind 4: the city picker searches for the text.
class SearchTextWatcher(private val type: Int, private val fragment: CityBottomSheetDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is sent as an empty string.
        fragment.viewModel.updateTextSearchWorldClock(s?.toString() ?: "")
    }
}
