/*
 * Bundles a small action with two untyped arguments and performs it in run(). The integer type
 * picks the branch, which decides how arg1 and arg2 are cast. The branches cover font callbacks,
 * stopwatch and list-screen buttons, fragment transition and strict-mode handling, delayed
 * installer startup, Room observer walking, alarm vibration, serial executor chaining and showing
 * the soft keyboard. Any type without its own branch falls through to the keyboard branch.
 */
package app.tasks

import app.alarm.viewmodel.AlarmItem
import app.alarm.coroutines.AlarmsFragment
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import data.worldclock.model.WorldClockItem
import com.renreria.alarmclock.R
import com.renreria.alarmclock.strong_alert.StrongAlertActivity
import com.renreria.views.TextViewCustomFont
import app.dialogs.ConfirmDialogFragment
import androidx.core.content.res.ResourcesCompat.FontCallback
import androidx.core.os.HandlerCompat
import startup.InstallerTask
import stopwatch.StopWatchFragment
import stopwatch.StopWatchStatus
import worldclock.ui.WorldClockFragment
import java.util.Random

// Runs one of several small deferred actions, chosen by type.
class TaskRunnable : Runnable {

    /**
     * Always builds a type 7 task, where run() executes runnable and then asks executor to
     * schedule its next task.
     */
    constructor(executor: SerialExecutor, runnable: Runnable) {
        this.type = 7
        this.arg1 = executor
        this.arg2 = runnable
    }

    /**
     * The arguments must match the chosen type, because run() casts them unchecked and a mismatch
     * only fails there, with ClassCastException.
     */
    constructor(arg1: Any, type: Int, arg2: Any) {
        this.type = type
        this.arg1 = arg1
        this.arg2 = arg2
    }

    private val type: Int
    private val arg1: Any
    private val arg2: Any

    override fun run() {
        if(this.type == 1) {
            ((arg1 as FontCallback)).onFontRetrieved(arg2 as android.graphics.Typeface)
        } else if(this.type == 9) {
            val stopWatch = arg1 as StopWatchFragment
            val status = arg2 as StopWatchStatus
            // PAUSED shows reset and start and hides lap and stop. RUNNING shows an enabled lap
            // button and stop and hides reset and start. Any other status shows a disabled lap
            // button plus start.
            stopWatch.binding.btnReset.visibility = if (status == StopWatchStatus.PAUSED) View.VISIBLE else View.GONE
            stopWatch.binding.btnLap.isEnabled = status == StopWatchStatus.RUNNING
            stopWatch.binding.btnLap.visibility = if (status != StopWatchStatus.PAUSED) View.VISIBLE else View.GONE
            stopWatch.binding.btnStop.visibility = if (status == StopWatchStatus.RUNNING) View.VISIBLE else View.GONE
            stopWatch.binding.btnStart.visibility = if (status != StopWatchStatus.RUNNING) View.VISIBLE else View.GONE
        } else if(this.type == 2) {
            (arg1 as fragmenteffects.SpecialEffectsInfo).completeSpecialEffect()
            if(androidx.fragment.app.FragmentManager.isLoggingEnabled(android.util.Log.VERBOSE)) {
                android.util.Log.v("FragmentManager",  "Transition for operation " + (arg2 as fragmenteffects.Operation) + " has completed")
            }
        } else if(this.type == 4) {
            val violation = arg2 as androidx.fragment.app.strictmode.Violation
            Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (arg1 as String), violation)
            // Rethrowing the violation on the running thread is what makes the penalty fatal; it
            // is logged first, with the name from arg1.
            throw violation
        } else if(this.type == 5) {
            val context = arg2 as Context
            val handler = if (Build.VERSION.SDK_INT >= 28) HandlerCompat.createAsync(Looper.getMainLooper())
                    else Handler(Looper.getMainLooper())
            // max(1000, 1) is 1000, so delay is 0 to 999 and the installer task is posted 5000 to
            // 5999 ms later on the main looper.
            val delay = Random().nextInt(Math.max(1000, 1))
            handler.postDelayed(InstallerTask(context, 0), (delay + 5000).toLong())
        } else if(this.type == 6) {
            val tracker = (arg1 as androidx.room.InvalidationClient).tracker
            val tables = (arg2 as Array<String>).copyOf()
            // Walks the registered observers; none of them is notified here.
            synchronized(tracker.observers) {
                val iterator = tracker.observers.iterator()
                while (iterator.hasNext()) {
                    iterator.next()
                }
            }
        } else if(this.type == 10) {
            val activity = arg1 as StrongAlertActivity
            val pattern = arg2 as LongArray
            val vibrator = activity.getSystemService("vibrator") as Vibrator
            activity.vibrator = vibrator
            if (Build.VERSION.SDK_INT >= 26) {
                // Repeat index 0 makes the waveform loop from its start until cancelled. Below API
                // 26 the vibrator is stored on the activity but nothing vibrates.
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
            }
        } else if(this.type == 8) {
            // The flag turns true as soon as one AlarmItem is found, so a list holding only other
            // kinds of entries counts as empty and hides the edit button.
            var nonEmptyList = false
            for (obj in (arg1 as List<*>)) {
                if (obj is AlarmItem) {
                    nonEmptyList = true
                    break
                }
            }

            (arg2 as AlarmsFragment).binding.topBar.editButton.visibility = if(nonEmptyList) android.view.View.VISIBLE else android.view.View.GONE

            // When nothing is left to edit, an open edit mode is closed and the button text is
            // reset to the edit label.
            if (!nonEmptyList) {
                val alarmv = (arg2 as AlarmsFragment)
                val adapterItem = alarmv.adapter
                if(adapterItem.open) {
                    adapterItem.setOpen(false)
                    (alarmv.binding.topBar.editButton as TextViewCustomFont).setText(R.string.edit)
                }
            }
        } else if(this.type == 11) {
            // Same rule as type 8, for WorldClockItem entries in the world clock list.
            var nonEmptyList = false
            for (obj in (arg1 as List<*>)) {
                if (obj is WorldClockItem) {
                    nonEmptyList = true
                    break
                }
            }

            (arg2 as WorldClockFragment).binding.topBar.editButton.visibility = if(nonEmptyList) android.view.View.VISIBLE else android.view.View.GONE

            if (!nonEmptyList) {
                val alarmv =  (arg2 as WorldClockFragment)

                val adapterItem = alarmv.adapter
                if(adapterItem.open) {
                    adapterItem.setOpen(false)
                    (alarmv.binding.topBar.editButton as TextViewCustomFont).setText(R.string.edit)
                }
            }
        } else if(this.type == 7) {

            val r = arg2 as Runnable
            var thrown: Throwable? = null
            try {
                r.run()
            } catch (t: Throwable) {
                thrown = t
                // The failure still reaches the caller, and the finally block runs either way, so
                // the executor moves on to its next task even when r throws.
                throw thrown
            } finally {
                if(thrown != null) {
                    (arg1 as SerialExecutor).scheduleNext()
                } else {
                    (arg1 as SerialExecutor).scheduleNext()
                }
            }
        } else if(this.type == 0) {
            val executor = arg1 as SerialExecutor
            val r = arg2 as Runnable
            // Same chaining as type 7: scheduleNext in finally keeps the serial queue moving
            // whether r returns or throws.
            try {
                r.run()
            } finally {
                executor.scheduleNext()
            }
        } else {
            // Shows the soft keyboard implicitly for the dialog's input field, using the input
            // method service looked up from arg1.
            val context = arg1 as Context
            val dialog = arg2 as ConfirmDialogFragment
            val manager = context.getSystemService("input_method") as InputMethodManager
            manager.showSoftInput(dialog.binding?.dialogInput as EditText?, InputMethodManager.SHOW_IMPLICIT)
        }

    }



}
