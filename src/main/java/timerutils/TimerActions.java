package timerutils;

public final class TimerActions {
    private TimerActions() {
    }

    public static long secondsToMillis(int seconds) {
        return format.CollectionUtils.toTicks(seconds);
    }

    public static android.app.PendingIntent createTimerActionIntent(android.content.Context context,
            com.renreria.alarmclock.timer.models.Timer timer) {
        return app.timers.TimerUtils.createTimerActionIntent(context, timer);
    }

    public static void stopTimer(android.content.Context context, int timerId) {
        app.timers.TimerUtils.stopTimer(context, timerId);
    }
}
