package app.timer.ui;

import android.app.Activity;

import app.alarm.ui.AlarmUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * The timer list's callbacks for its setup row: kind 0 opens the ringtone picker (request 1002),
 * kind 1 takes the start-enabled flag, which the row's own Start button does not need.
 */
public final class TimerListCallback implements Function0, Function1 {
    public final TimerFragment fragment;
    public final int kind;

    public TimerListCallback(TimerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.startActivityForResult(AlarmUtilsKt.createRingtonePickerIntent(activity, 1, null), 1002);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object enabled) {
        return Unit.INSTANCE;
    }
}
