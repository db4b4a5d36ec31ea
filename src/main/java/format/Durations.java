package format;

import java.util.Locale;

/**
 * Timer durations: seconds to milliseconds, and seconds as "m:ss"-style counter text.
 */
public final class Durations {
    private Durations() {
    }

    public static long toMillis(int seconds) {
        return seconds * 1000L;
    }

    /** "05:00" below an hour, "1:05:00" from an hour up. */
    public static String formatSeconds(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    /** Milliseconds left as counter text, counting a started second as whole. */
    public static String formatTick(long millis) {
        return formatSeconds((int) ((millis + 999) / 1000));
    }
}
