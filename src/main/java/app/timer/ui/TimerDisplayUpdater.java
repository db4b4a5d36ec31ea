/*
 * Redraws the timer detail screen each time a Timer value arrives: the title, progress ring,
 * count-down text, label, sound title, start and stop buttons, and the clock time the timer will
 * end. Progress, count-down and end time are each worked out from the timer's state: Finished,
 * Idle, Paused or Running. Paused and Running carry a tick that the code treats as milliseconds
 * remaining. A null timer sends the fragment back to the list, while a timer with id 0 leaves the
 * screen untouched. invoke runs the body at once through create, with Unit as the resume value.
 */
package app.timer.ui;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import app.timers.TimerDetailViewModel;
import com.renreria.alarmclock.timer.models.Timer;
import com.renreria.alarmclock.timer.models.TimerState;
import kotlin.coroutines.Continuation;
import databinding.FragmentTimerDetailBinding;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinutils.KotlinChecks;
import app.timers.TimerUtils;
import format.Durations;
import kotlin.ResultKt;

import java.util.Arrays;
import java.util.Calendar;

public final class TimerDisplayUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the emitted Timer, which may be null.
     */
    public Object timer;
    public final CoroutineScope scope;
    public final TimerDetailFragment fragment;

    public TimerDisplayUpdater(CoroutineScope scope, TimerDetailFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimerDisplayUpdater timerDisplayUpdater = new TimerDisplayUpdater(this.scope, this.fragment, continuation);
        timerDisplayUpdater.timer = obj;
        return timerDisplayUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        TimerDisplayUpdater timerDisplayUpdater = (TimerDisplayUpdater) create((Timer) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        timerDisplayUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Timer timer = (Timer) this.timer;
        Unit unit = Unit.INSTANCE;
        TimerDetailFragment fragment = this.fragment;
        if (timer != null) {
            // An id of 0 skips every update below but still counts as a present timer, so no
            // navigation happens.
            if (timer.getId() != 0) {
                Context context = fragment.getContext();
                if (context != null) {
                    // The title shows the timer's full length, not the time that remains.
                    fragment.getBinding().topBar.titleText.setText(TimerUtils.formatTimerLabel(Durations.toMillis(timer.getSeconds()), context));
                }
                FragmentTimerDetailBinding binding = fragment.getBinding();
                TimerState state = timer.getState();
                boolean isFinished = state instanceof TimerState.Finished;
                // Any state other than the four handled below leaves progress at 0.
                Number progress = 0;
                // Finished shows an empty ring and Idle a full one.
                if (isFinished) {
                    progress = new Float(0.0f);
                } else if (state instanceof TimerState.Idle) {
                    progress = new Float(100.0f);
                } else if (state instanceof TimerState.Paused) {
                    // Example: a tick of 30000 ms on a 60 s timer gives 30000 / 60000 * 100 = 50.
                    // The float cast keeps the fraction, and intValue later truncates, so 49.9
                    // shows as 49.
                    progress = new Float((float) ((TimerState.Paused) timer.getState()).getTick() / Durations.toMillis(timer.getSeconds()) * 100);
                } else if (state instanceof TimerState.Running) {
                    progress = new Float((float) ((TimerState.Running) timer.getState()).getTick() / Durations.toMillis(timer.getSeconds()) * 100);
                }
                binding.progress.setValue(progress.intValue());
                FragmentTimerDetailBinding countDownBinding = fragment.getBinding();
                TimerState state1 = timer.getState();
                String countDownText = "";
                if (state1 instanceof TimerState.Finished) {
                    countDownText = Durations.formatSeconds(0);
                } else if (state1 instanceof TimerState.Idle) {
                    countDownText = Durations.formatSeconds(timer.getSeconds());
                } else if (state1 instanceof TimerState.Paused) {
                    countDownText = Durations.formatTick(((TimerState.Paused) timer.getState()).getTick());
                } else if (state1 instanceof TimerState.Running) {
                    countDownText = Durations.formatTick(((TimerState.Running) timer.getState()).getTick());
                }
                countDownBinding.countDown.setText(countDownText);
                // The label field is filled only on an update that arrives while initialized is
                // true, and the flag is then cleared. Later updates therefore do not overwrite
                // what the user types.
                if (((TimerDetailViewModel) fragment.viewModel.getValue()).initialized) {
                    fragment.getBinding().timerConfig.labelEdit.setText(timer.getLabel());
                    ((TimerDetailViewModel) fragment.viewModel.getValue()).initialized = false;
                }
                fragment.getBinding().timerConfig.soundTitle.setText(timer.getSoundTitle());
                View startButton = fragment.getBinding().startButton;
                KotlinChecks.checkNotNullExpressionValue("btnStart", startButton);
                // Exactly one of start and stop shows: stop while running, start otherwise.
                startButton.setVisibility(!(timer.getState() instanceof TimerState.Running) ? View.VISIBLE : View.GONE);
                View stopButton = fragment.getBinding().stopButton;
                KotlinChecks.checkNotNullExpressionValue("btnStop", stopButton);
                stopButton.setVisibility(!(timer.getState() instanceof TimerState.Running) ? View.GONE : View.VISIBLE);
                FragmentTimerDetailBinding endTimeBinding = fragment.getBinding();
                TimerState state2 = timer.getState();
                // Finished, and any unmatched state, leave 0, so the end time equals the current
                // time.
                long remainingMillis = 0;
                if (!(state2 instanceof TimerState.Finished)) {
                    if (state2 instanceof TimerState.Idle) {
                        remainingMillis = Durations.toMillis(timer.getSeconds());
                    } else if (state2 instanceof TimerState.Paused) {
                        remainingMillis = ((TimerState.Paused) timer.getState()).getTick();
                    } else if (state2 instanceof TimerState.Running) {
                        remainingMillis = ((TimerState.Running) timer.getState()).getTick();
                    }
                }
                // The end time is the device clock at this update plus what remains. A paused
                // timer's tick stays fixed, so its shown end time moves forward as real time
                // passes.
                long endMillis = Calendar.getInstance().getTimeInMillis() + remainingMillis;
                Object[] timeFields = new Object[2];
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(endMillis);
                // HOUR_OF_DAY gives 24-hour text: 14:50 plus 900000 ms shows 15:05.
                timeFields[0] = new Integer(endCalendar.get(Calendar.HOUR_OF_DAY));
                timeFields[1] = new Integer(endCalendar.get(Calendar.MINUTE));
                // Arrays.copyOf passes the two fields as varargs, and %02d pads each to two
                // digits, as in 09:05.
                String format = String.format("%02d:%02d", Arrays.copyOf(timeFields, 2));
                KotlinChecks.checkNotNullExpressionValue("format(format, *args)", format);
                endTimeBinding.endTime.setText(format);
            }
            unit = Unit.INSTANCE;
        } else {
            // A null unit marks the missing-timer case for the check below.
            unit = null;
        }
        if (unit == null) {
            fragment.navigateToList();
        }
        return Unit.INSTANCE;
    }
}
