package common;

import kotlinutils.KotlinChecks;

/**
 * The Kotlin runtime's checks, taking (name, value), and the timer counter text.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(String name, Object value) {
        KotlinChecks.checkNotNullParameter(name, value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        KotlinChecks.checkNotNullExpressionValue(expression, value);
    }

    /** Milliseconds left as counter text, counting a started second as whole. */
    public static String formatTick(long millis) {
        return format.Durations.formatSeconds((int) ((millis + 999) / 1000));
    }
}
