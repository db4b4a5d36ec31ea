package timerutils;

/**
 * The timer counter text and the timer label.
 */
public final class TimerText {
    private TimerText() {
    }

    public static String formatTicks(long millis) {
        return common.CommonUtils.formatTick(millis);
    }

    public static String formatTime(long millis, android.content.Context context) {
        return app.timers.TimerUtils.formatTimerLabel(millis, context);
    }
}
