/*
 * A no-argument callback for NewTimerFragment whose kind selects the job: kind 0 opens the
 * ringtone picker for a result and returns Unit, and any other kind returns a new
 * AlarmViewModelFactory built from the fragment's app context.
 */
package app.timer.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.alarm.ui.AlarmUtilsKt;
import app.alarm.viewmodel.AlarmViewModelFactory;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityLauncher extends Lambda implements Function0 {
    public final int kind;
    public final NewTimerFragment fragment;

    public ActivityLauncher(NewTimerFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    Intent intent = AlarmUtilsKt.createRingtonePickerIntent(activity, 1, null);
                    // The result goes to the activity's onActivityResult under this request code,
                    // not to the fragment.
                    int requestCode = 1002;
                    activity.startActivityForResult(intent, requestCode);
                }
                return Unit.INSTANCE;
            default:
                return new AlarmViewModelFactory(this.fragment.getAppContext(), 1);
        }
    }
}
