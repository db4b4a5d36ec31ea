/*
 * Supplies the main screen activity's default view-model creation extras each time invoke is
 * called, as a zero-arity Kotlin Lambda. Only the constructor's activity argument is kept.
 */
package clock;

import com.renreria.alarmclock.ClockActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The main screen's view-model creation extras.
 */
public final class ClockViewModelExtrasProducer extends Lambda implements Function0 {
    public final ClockActivity activity;

    public ClockViewModelExtrasProducer(Object unused, int kind, ClockActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
