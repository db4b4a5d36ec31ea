/*
 * Single-argument callbacks that NewTimerFragment hands to TimerListAdapter. invoke casts the
 * argument according to kind, sending Timers for kinds 0 and 1 through handleTimer, and every path
 * returns Unit.
 */
package app.timer.ui;

import com.renreria.alarmclock.timer.models.Timer;
import com.renreria.views.TextViewCustomFont;

import kotlin.Unit;
import kotlinutils.Coroutines;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinutils.KotlinChecks;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * kind selects the behavior: 0 launches StartNewTimerCoroutine for the timer, 1 dismisses the
 * dialog, and anything else expects a Boolean for the start button.
 */
public final class TimerCallback extends Lambda implements Function1 {
    public final int kind;
    public final NewTimerFragment fragment;

    public TimerCallback(NewTimerFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void handleTimer(Timer timer) {
        switch (this.kind) {
            case 0:
                NewTimerFragment fragment = this.fragment;
                KotlinChecks.checkNotNullParameter("newTimer", timer);
                // The view lifecycle scope ties the start coroutine to the dialog's view, and
                // getViewLifecycleOwner throws if the view does not exist.
                Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, 0, new StartNewTimerCoroutine(fragment, timer, null), 3);
                return;
            default:
                NewTimerFragment dialogFragment = this.fragment;
                KotlinChecks.checkNotNullParameter("it", timer);
                // The timer argument is only checked; any timer closes the dialog.
                dialogFragment.dismissDialog();
                return;
        }
    }

    @Override
    public final Object invoke(Object value) {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException when the value is not a Timer.
                Timer timer = (Timer) value;
                handleTimer(timer);
                return result;
            case 1:
                Timer recentTimer = (Timer) value;
                handleTimer(recentTimer);
                return result;
            default:
                // Unboxing throws for a null value, and the cast throws for anything that is not a
                // Boolean.
                boolean enabled = ((Boolean) value).booleanValue();
                NewTimerFragment fragment = this.fragment;

                TextViewCustomFont startButton = (TextViewCustomFont) fragment.getBinding().startButton;
                startButton.setEnabled(enabled);
                // A disabled button is also drawn at half opacity: false gives alpha 0.5, true
                // restores 1.0.
                startButton.setAlpha(enabled ? 1.0f : 0.5f);
                return result;
        }
    }
}
