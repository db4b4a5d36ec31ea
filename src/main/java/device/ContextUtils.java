package device;

import android.content.Context;

public final class ContextUtils {
    private ContextUtils() {
    }

    /** A screen at least 600dp wide in its shortest side. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
