/*
 * Builds the timer setup row from its binding: the constructor fills the three wheels with
 * two-digit entries, hooks one WheelChangeHandler to all of them, and wires the sound row to
 * startPicker and Start to onTimerSetup. The wheels' current indexes are the time, so getSeconds
 * reads them directly and getTimer turns them into a new Timer.
 */
package app.timer.list;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.TimerConfigBinding;

import com.renreria.alarmclock.timer.models.Timer;
import com.renreria.alarmclock.timer.models.TimerState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.alarm.ui.AlarmUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import picker.TimerSetupBinding;
import recycler.BaseViewHolder;

/**
 * The setup row: hour, minute and second wheels, the label and the sound. Start hands the set timer
 * to onTimerSetup; each wheel move tells onStartEnabled whether the time is above zero.
 */
public class TimerViewHolder extends BaseViewHolder {
    public final TimerSetupBinding binding;
    public final Function1 onTimerSetup;
    public final Function0 startPicker;
    public final boolean isCompact;
    public final Function1 onStartEnabled;

    public TimerViewHolder(TimerSetupBinding binding, Function1 onTimerSetup, Function0 startPicker,
                           boolean isCompact, Function1 onStartEnabled) {
        super(binding.root);
        this.binding = binding;
        this.onTimerSetup = onTimerSetup;
        this.startPicker = startPicker;
        this.isCompact = isCompact;
        this.onStartEnabled = onStartEnabled;
        // Each entry's index equals its value, which getSeconds relies on: 24 hours, 60 minutes
        // and 60 seconds.
        binding.wvHour.setEntries(numbers(24));
        binding.wvMin.setEntries(numbers(60));
        binding.wvSec.setEntries(numbers(60));
        WheelChangeHandler handler = new WheelChangeHandler(this);
        binding.wvHour.setOnWheelChangedListener(handler);
        binding.wvMin.setOnWheelChangedListener(handler);
        binding.wvSec.setOnWheelChangedListener(handler);
        TimerConfigBinding config = (TimerConfigBinding) binding.timerConfig;
        config.soundTitle.setText(AlarmUtilsKt.getDefaultTimerTitle(binding.root.getContext()));
        config.soundRow.setOnClickListener(view -> startPicker.invoke());
        binding.btnStart.setOnClickListener(view -> {
            Timer timer = getTimer();
            if (timer != null) {
                onTimerSetup.invoke(timer);
            }
        });
        // Called once here so Start's enabled state matches the wheels' starting indexes before
        // any move.
        onWheelChanged();
    }

    private static List<String> numbers(int count) {
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // %02d pads to two digits, so 5 shows as "05", using the default locale's digits.
            entries.add(String.format(Locale.getDefault(), "%02d", i));
        }
        return entries;
    }

    public final int getSeconds() {
        // Wheels at 1, 30 and 15 give 3600 + 1800 + 15 = 5415 seconds; the largest is 23:59:59,
        // 86399.
        return binding.wvHour.getCurrentIndex() * 3600 + binding.wvMin.getCurrentIndex() * 60 + binding.wvSec.getCurrentIndex();
    }

    public final void onWheelChanged() {
        onStartEnabled.invoke(getSeconds() > 0);
    }

    /**
     * The set timer with the label and the default timer sound, or null while the time is zero.
     */
    public final Timer getTimer() {
        int seconds = getSeconds();
        // At 00:00:00 Start does nothing, because the click handler drops a null timer.
        if (seconds <= 0) {
            return null;
        }
        Context context = binding.root.getContext();
        TimerConfigBinding config = (TimerConfigBinding) binding.timerConfig;
        // The timer has id 0, the Idle state and the current wall-clock time; its sound and title
        // are the default timer sound's at this moment.
        return new Timer(0, seconds, TimerState.Idle.INSTANCE, true, AlarmUtilsKt.getDefaultTimerSound(context).toString(),
                AlarmUtilsKt.getDefaultTimerTitle(context), config.labelEdit.getText().toString(), System.currentTimeMillis(), null, false);
    }
}
