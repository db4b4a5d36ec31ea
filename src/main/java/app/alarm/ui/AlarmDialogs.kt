/*
 * Two dialogs of the alarm screens. requestNotificationPermission checks POST_NOTIFICATIONS on API
 * 33 and later and, when it is missing, either starts the system request or shows a confirm dialog
 * whose Allow runs IndexedProducer kind 7, reporting the outcome through onResult. showRateDialog
 * builds a dimmed feedback dialog whose width is a percentage of the screen width. ConfirmCallback
 * adapts a no-argument action to the two-argument confirm callback the dialog is given.
 */
package app.alarm.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.RatingBar
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.IndexedProducer
import app.alarm.viewmodel.PermissionResult
import app.cityselect.IndexedSupplier
import app.cityselect.ViewClickHandler
import app.dialogs.ConfirmDialogFragment
import com.renreria.alarmclock.R
import kotlin.coroutines.Continuation
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat
import androidx.core.os.BuildCompat

fun requestNotificationPermission(
    fragment: Fragment,
    context: FragmentActivity,
    launcher: ActivityResultLauncher<String>,
    onResult: (PermissionResult) -> Unit,
) {
    // Below API 33 notifications need no runtime grant, so older devices go straight to SUCCESS.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) {
        // Inside this branch isAtLeastT is true, so the value always comes from
        // shouldShowRequestPermissionRationale.
        val shouldShowRationale = if (!BuildCompat.isAtLeastT() && TextUtils.equals(
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.POST_NOTIFICATIONS
            )) {
            false
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.POST_NOTIFICATIONS)
        }

        // After an earlier refusal the system request is launched directly, and this path returns
        // without calling onResult.
        if (shouldShowRationale) {
            launcher.launch(postNotificationsPermission)
            return
        }

        val title =
            fragment.requireContext().resources.getString(R.string.title_notification)
        val content =
            fragment.requireContext().resources.getString(R.string.content_notification)
        val confirmAction = IndexedProducer(7, context)

        ConfirmDialogFragment().also { dialog ->
            val dismissAction = IndexedSupplier.INDEX_0
            val confirmCallback = ConfirmCallback(confirmAction, null)
            dialog.titleText = title
            dialog.contentText = content
            dialog.hasInput = false
            dialog.confirmCallback = confirmCallback
            dialog.okTextRes = R.string.allow
            dialog.okTextColorRes = R.color.clock_blue
            dialog.cancelTextRes = R.string.later
            dialog.cancelTextColorRes = R.color.clock_blue
            dialog.dismissCallback = dismissAction
            dialog.inputText = ""
            dialog.updateViews()

            dialog.show(fragment.childFragmentManager, "")
        }

        // Reported as soon as the dialog is shown, before the user answers; the answer itself
        // reaches only confirmAction or dismissAction.
        onResult(PermissionResult.SAVE_DATA_DIALOG_PERMISSION)
    } else {
        onResult(PermissionResult.SUCCESS)
    }
}

fun Activity.showRateDialog(onDismiss: () -> Unit) {
    val dialog = Dialog(this, R.style.Theme_Dialog_Feedback)
    dialog.setContentView(R.layout.feedback_dialog)

    // Multiplying before dividing keeps integer precision: for example, with 1080 px and a value
    // of 85, 1080 * 85 / 100 = 918 px.
    val size = resources.displayMetrics.widthPixels * resources.getInteger(R.integer.dialog_default_width) /
        100

    dialog.window?.apply {
        attributes.apply {
            width = size
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // dimAmount has effect only with FLAG_DIM_BEHIND set, which is added below.
            dimAmount = 0.5f
        }

        // A transparent window background lets the layout draw its own background.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    val ratingBar = dialog.findViewById<RatingBar>(R.id.content)

    dialog.findViewById<View>(R.id.feedback_button).setOnClickListener(ActionClickListener(this, ratingBar, dialog, 0))

    dialog.findViewById<View>(R.id.cancel_button).setOnClickListener(ViewClickHandler(dialog, 2, onDismiss))
    dialog.show()
}

/**
 * The permission dialog's confirm callback: runs action and reports true.
 */
class ConfirmCallback(
    private val action: () -> Any?,
    continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are ignored; true is returned whatever action gives back.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        action()
        return true
    }
}
