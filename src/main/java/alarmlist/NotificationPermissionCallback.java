package alarmlist;

import androidx.activity.result.ActivityResultCallback;

import app.alarm.coroutines.AlarmsFragment;

/**
 * Result of the alarm list's notification-permission request: once granted, the switch that
 * waited for it is applied.
 */
public final class NotificationPermissionCallback implements ActivityResultCallback {
    public final AlarmsFragment fragment;

    public NotificationPermissionCallback(AlarmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object granted) {
        if (Boolean.TRUE.equals(granted)) {
            fragment.applyPendingToggle();
        }
    }
}
