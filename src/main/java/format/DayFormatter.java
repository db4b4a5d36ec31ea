package format;

import android.content.Context;

import app.alarm.ui.AlarmUtilsKt;

/**
 * The repeat days of an alarm row, as the details sheet shows them.
 */
public final class DayFormatter {
    private DayFormatter() {
    }

    public static String formatDays(Context context, int days) {
        return AlarmUtilsKt.formatRepeatDays(context, days);
    }
}
