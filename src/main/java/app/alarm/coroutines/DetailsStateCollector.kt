package app.alarm.coroutines

import android.view.View
import app.alarm.ui.formatRepeatDays
import app.alarm.viewmodel.LaunchedOperation
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

suspend fun showSelectedAlarm(fragment: AlarmDetailsFragment) {
    // collectLatest suspends until the caller's scope is cancelled, and each new alarm cancels the
    // block still running for the previous one.
    // The wheels are set only when another alarm or time arrives, so edits of the other rows keep
    // the wheels where the user turned them.
    var shownId = -1
    var shownTime = -1
    fragment.getViewModel().selectedAlarm.collectLatest { alarm ->
        if (alarm != null) {
            val binding = fragment.binding
            if (alarm.id != shownId || alarm.timeInMinutes != shownTime) {
                shownId = alarm.id
                shownTime = alarm.timeInMinutes
                binding.wvHour.setCurrentIndex(alarm.timeInMinutes / 60)
                binding.wvMin.setCurrentIndex(alarm.timeInMinutes % 60)
            }
            if (binding.labelText.text.toString() != alarm.label) {
                binding.labelText.setText(alarm.label)
            }
            binding.repeatName.text = formatRepeatDays(fragment.requireContext(), alarm.days)
            binding.soundName.text = alarm.soundTitle
            binding.enableSnooze.setChecked(alarm.snooze, true, false)
            binding.deleteButton.visibility = if (alarm.id != 0) View.VISIBLE else View.GONE
        }
    }
}

/** Started by AlarmDetailsFragment in its view's scope: fills the sheet from the selected alarm. */
class DetailsStateCollector(private val fragment: AlarmDetailsFragment, continuation: Continuation<*>?) : LaunchedOperation() {
    override suspend fun run() {
        showSelectedAlarm(fragment)
    }
}
