/*
 * Handler callback that hides the soft keyboard. A message with what 1 must carry the window's
 * IBinder token in obj. The InputMethodManager is fetched from the stored context on each message.
 */
package callbacks;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

/**
 * Message 1 carries a window token whose soft keyboard is hidden.
 */
public final class WindowTokenCallback implements Handler.Callback {
    public final Context context;

    public WindowTokenCallback(Context context) {
        this.context = context;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 1) {
            // Returning false lets the Handler's own handleMessage run for other codes.
            return false;
        }
        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        imm.hideSoftInputFromWindow((IBinder) message.obj, 0);
        return true;
    }
}
