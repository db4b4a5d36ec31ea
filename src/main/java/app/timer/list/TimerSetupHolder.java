package app.timer.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import picker.TimerSetupBinding;

/**
 * The setup row holder, TimerViewHolder, under the name the adapter builds.
 */
public final class TimerSetupHolder extends TimerViewHolder {
    public TimerSetupHolder(TimerSetupBinding binding, Function1 onTimerSetup, Function0 startPicker,
                            boolean isCompact, Function1 onStartEnabled) {
        super(binding, onTimerSetup, startPicker, isCompact, onStartEnabled);
    }
}
