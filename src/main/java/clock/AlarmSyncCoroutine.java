/*
 * Lets Java start the suspending syncAlarms. The constructor keeps the repository and the
 * activity. The coroutine builder then calls invoke with a scope and a continuation, and invoke
 * forwards both fields together with that continuation.
 */
package clock;

import com.renreria.alarmclock.ClockActivity;

import alarm.repository.AlarmRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts syncAlarms from Java: launch runs it with the continuation it passes.
 */
public final class AlarmSyncCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AlarmRepository repository;
    public final ClockActivity activity;

    public AlarmSyncCoroutine(AlarmRepository repository, ClockActivity activity, Continuation<?> completion) {
        this.repository = repository;
        this.activity = activity;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Returns exactly what syncAlarms returns, so a suspension marker goes back to the builder
        // unchanged.
        return AlarmSyncKt.syncAlarms(this.repository, this.activity, continuation);
    }
}
