package textappearance;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        KotlinChecks.checkNotNull(value);
    }

    /** The alarm's time of day as the alarm list shows it. */
    public static String formatTime(com.renreria.alarmclock.alarm.model.Alarm alarm) {
        return app.alarm.ui.AlarmUtilsKt.formatAlarmTime(alarm);
    }
}
