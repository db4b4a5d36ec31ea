package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The app's in-process broadcasts, sent and received through LocalBroadcastManager.
 */
public final class BroadcastManager {
    public final LocalBroadcastManager manager;

    private BroadcastManager(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static BroadcastManager getInstance(Context context) {
        return new BroadcastManager(LocalBroadcastManager.getInstance(context));
    }

    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        this.manager.registerReceiver(receiver, filter);
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        this.manager.unregisterReceiver(receiver);
    }

    public final boolean sendBroadcast(Intent intent) {
        return this.manager.sendBroadcast(intent);
    }
}
