package app.timer.list;

import callback.RateDialogCallback;
import callback.ResultCallback;
import picker.TimerSetupBinding;

/**
 * The setup row holder, TimerViewHolder, under the name the adapter builds.
 */
public final class TimerSetupHolder extends TimerViewHolder {
    public TimerSetupHolder(TimerSetupBinding binding, ResultCallback onTimerSetup, RateDialogCallback startPicker,
                            boolean isCompact, ResultCallback onStartEnabled) {
        super(binding, onTimerSetup, startPicker, isCompact, onStartEnabled);
    }
}
