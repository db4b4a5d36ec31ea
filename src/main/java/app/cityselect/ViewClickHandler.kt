/*
 * Routes clicks from several screens through one View.OnClickListener. The type picks the branch,
 * and owner and argument are cast to the types that branch expects, so a mismatched pairing throws
 * ClassCastException only when the view is clicked. The five branches close the city picker, pass
 * a city to its adapter, run a dismiss callback, snooze from the alert screen, and start a dialog
 * confirmation in a coroutine.
 */
package app.cityselect

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.renreria.alarmclock.ClockActivity
import com.renreria.alarmclock.alarm.model.Alarm
import com.renreria.alarmclock.strong_alert.StrongAlertActivity
import binding.CityPickerBinding
import cities.CityAdapter
import citypicker.CityBottomSheetDialogFragment
import data.worldclock.model.CityItem
import app.dialogs.ConfirmDialogBinding
import app.dialogs.ConfirmDialogFragment
import kotlinx.coroutines.launch

// Shared click listener; type selects the action
class ViewClickHandler(private val owner: Any, private val type: Int, private val argument: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // The picker branch expects the picker's binding as argument, because it needs the
            // search field's window token.
            0 -> {// CityBottomSheetDialogFragment
                val self = owner as CityBottomSheetDialogFragment
                val binding = argument as CityPickerBinding
                val edt = binding.edtSearch
                (self.activity as? ClockActivity)?.apply {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden only when the host is a ClockActivity. The sheet
                    // closes either way.
                    imm.hideSoftInputFromWindow(edt.windowToken, 0)
                }
                self.dismiss()
            }
            1 -> { // CityAdapter
                val self = owner as CityAdapter
                val city = argument as CityItem
                self.onItemClick(city)
            }
            2 -> { // rate dialog dismiss
                val dialog = owner as Dialog
                val onDismiss = argument as () -> Unit
                // The isShowing check keeps repeated clicks from calling the callback more than
                // once.
                if (dialog.isShowing) {
                    onDismiss()
                    // The callback runs before dismiss, so it sees the dialog still showing.
                    dialog.dismiss()
                }
            }
            // The alert screen snoozes the alarm given as argument, passing null as the second
            // argument.
            3 -> {
                val self = owner as StrongAlertActivity
                val alarm = argument as Alarm
                self.snoozeAlarm(alarm, null)
            }
            else -> { //ConfirmDialog
                val self = owner as ConfirmDialogFragment
                val binding = argument as ConfirmDialogBinding
                // The confirmation runs in the fragment's lifecycleScope, so it is cancelled if
                // the fragment's lifecycle is destroyed first.
                self.lifecycleScope.launch {
                    confirmInput(self, binding)
                }
            }
        }
    }
}
