package compat;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The notification manager of a context, made when the main screen starts.
 */
public final class AlarmsFragment {
    public final NotificationManagerCompat manager;

    public AlarmsFragment(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }
}
