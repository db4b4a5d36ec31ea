package app.alarm.utils;

import android.os.SystemClock;

/**
 * Debounce of the list's taps: a tap within 500 ms after the last allowed one is refused.
 */
public final class TapDebounce {
    public static long lastAllowed = -1000L;

    private TapDebounce() {
    }

    public static boolean isAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastAllowed && now - lastAllowed < 500L) {
            return false;
        }
        lastAllowed = now;
        return true;
    }
}
