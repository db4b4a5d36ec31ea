package appcontext;

import android.app.Activity;
import android.view.Window;

import com.renreria.alarmclock.R;

/**
 * Screen set-up shared by the app's activities.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * Both bars use the screen background colour, as on the splash.
     */
    public static void configure(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            window.setStatusBarColor(activity.getColor(R.color.clock_bg_color));
            window.setNavigationBarColor(activity.getColor(R.color.clock_bg_color));
        }
    }
}
