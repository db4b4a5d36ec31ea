package uithread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The background handler that ExtendedEditText creates on first use.
 */
public final class UiThreadHelper {
    public static Handler handler;
    public static HandlerThread handlerThread;
}
