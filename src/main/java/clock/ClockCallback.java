package clock;

import com.renreria.alarmclock.ClockActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.alarm.viewmodel.AlarmViewModelFactory;

/**
 * kind 0 makes the main screen's view-model factory; kind 1 is the rate dialog's dismiss, a
 * normal back.
 */
public final class ClockCallback implements Function0 {
    public final ClockActivity activity;
    public final int kind;

    public ClockCallback(ClockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return new AlarmViewModelFactory(this.activity.getApplicationContext(), 0);
        }
        ClockActivity.superOnBackPressed(this.activity);
        return Unit.INSTANCE;
    }
}
