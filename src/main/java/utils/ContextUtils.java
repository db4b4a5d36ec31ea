package utils;

import android.app.Activity;

/**
 * Screen set-up under the name the alert screen uses.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static void applySettings(Activity activity) {
        appcontext.ContextUtils.configure(activity);
    }
}
