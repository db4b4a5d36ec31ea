/*
 * Handles the details sheet's button clicks, branching on kind. It reads the selected alarm from
 * the view model, then dismisses, saves, opens the repeat or sound picker, or deletes.
 */
package app.alarm.coroutines;

import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.alarm.ui.AlarmUtilsKt;
import app.alarm.viewmodel.AlarmDeleter;
import app.alarm.viewmodel.AlarmListViewModel;

import com.renreria.alarmclock.alarm.model.Alarm;
import androidx.lifecycle.ViewModelKt;
import androidx.core.content.ContextCompat;

/**
 * Clicks of the details sheet, by kind: 0 cancel, 1 save, 2 repeat days, 3 sound, 4 delete.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final AlarmDetailsFragment fragment;
    public final int kind;

    public ViewClickListener(AlarmDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AlarmListViewModel viewModel = fragment.getViewModel();
        // Read once before the switch; it may be null, which the sound and delete branches check.
        Alarm alarm = (Alarm) viewModel.selectedAlarmState.getValue();
        switch (kind) {
            case 0:
                fragment.dismiss();
                return;
            case 1:
                // Without the notification permission (API 33+), the save waits for the answer.
                if (Build.VERSION.SDK_INT >= 33
                        && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                    // PermissionResultCallback saves only when the answer is granted and this flag
                    // is set; a denial leaves the flag set and the alarm unsaved.
                    fragment.pendingSave = true;
                    fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                }
                fragment.saveAlarm();
                return;
            case 2:
                new RepeatSheetFragment().show(fragment.getChildFragmentManager(), "RepeatBottomSheet");
                return;
            case 3:
                // The activity starts the picker, so ClockActivity.onActivityResult gets request 1001.
                Uri current = alarm != null && alarm.getSoundUri().length() > 0 && !"silent".equals(alarm.getSoundUri())
                        ? Uri.parse(alarm.getSoundUri()) : null;
                fragment.requireActivity().startActivityForResult(
                        AlarmUtilsKt.createRingtonePickerIntent(fragment.requireContext(), 0, current), 1001);
                return;
            // Any kind other than 0 to 3, including 4, takes this delete path.
            default:
                // The sheet hides the delete button for id 0, and such an alarm is only dismissed;
                // others are deleted in viewModelScope, which outlives the dismissed sheet.
                if (alarm != null && alarm.getId() != 0) {
                    kotlinutils.Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new AlarmDeleter(alarm, viewModel, null), 3);
                }
                fragment.dismiss();
        }
    }
}
