package app.cityselect

import android.widget.EditText
import app.dialogs.ConfirmDialogFragment
import app.dialogs.ConfirmDialogBinding
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The confirm dialog's OK: runs its confirmCallback with the input text and dismisses the dialog
 * when the callback returns true.
 */
suspend fun confirmInput(dialog: ConfirmDialogFragment, binding: ConfirmDialogBinding) {
    val text = (binding.dialogInput as EditText).text.toString()
    val confirmed = suspendCoroutineUninterceptedOrReturn<Any?> { dialog.confirmCallback.invoke(text, it) }
    if (confirmed == true) {
        dialog.dismiss()
    }
}
