package alarmlist;

public final class AlarmTimeText {
    private AlarmTimeText() {
    }

    /** The alarm's time of day as the alarm list shows it. */
    public static String formatTime(com.renreria.alarmclock.alarm.model.Alarm alarm) {
        return app.alarm.ui.AlarmUtilsKt.formatAlarmTime(alarm);
    }
}
