package app.alarm.coroutines;

import androidx.activity.result.ActivityResultCallback;

import widgets.OnBackKeyListener;

/**
 * For the details sheet: the answer to the notification-permission request (granted: the waiting
 * save runs) and the back key on the label field (hides the keyboard).
 */
public final class PermissionResultCallback implements ActivityResultCallback, OnBackKeyListener {
    public final AlarmDetailsFragment fragment;

    public PermissionResultCallback(AlarmDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object granted) {
        if (Boolean.TRUE.equals(granted) && fragment.pendingSave) {
            fragment.pendingSave = false;
            fragment.saveAlarm();
        }
    }

    @Override
    public final void onBackKey() {
        if (fragment.binding != null) {
            EditorActionListener.hideKeyboard(fragment.binding.labelText);
        }
    }
}
