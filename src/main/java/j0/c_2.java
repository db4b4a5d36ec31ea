package j0;

import androidx.activity.result.ActivityResultCallback;

import app.alarm.coroutines.AlarmsFragment;

/**
 * Result of the notification-permission request (kind 2: alarm list): once granted, the switch
 * that waited for it is applied.
 */
public final class c_2 implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object granted) {
        if (Boolean.TRUE.equals(granted)) {
            ((AlarmsFragment) target).applyPendingToggle();
        }
    }
}
