package app.cityselect

import android.widget.EditText
import app.dialogs.ConfirmDialogFragment
import com.google.android.material.datepicker.d_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The confirm dialog's OK: runs its confirmCallback with the input text and dismisses the dialog
 * when the callback returns true.
 */
suspend fun confirmInput(dialog: ConfirmDialogFragment, binding: d_2) {
    val text = (binding.d as EditText).text.toString()
    val confirmed = suspendCoroutineUninterceptedOrReturn<Any?> { dialog.confirmCallback.invoke(text, it) }
    if (confirmed == true) {
        dialog.dismiss()
    }
}
