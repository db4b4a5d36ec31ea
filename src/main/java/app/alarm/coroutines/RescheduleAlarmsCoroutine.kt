package app.alarm.coroutines

import kotlinx.coroutines.flow.collectLatest

suspend fun rescheduleAlarms(fragment: AlarmDetailsFragment) {
    // collectLatest suspends until the caller's scope is cancelled, and each new alarm cancels the
    // block still running for the previous one.
    fragment.viewModel.selectedAlarm.collectLatest { alarm ->
        if (alarm != null) {
        }
    }
}
