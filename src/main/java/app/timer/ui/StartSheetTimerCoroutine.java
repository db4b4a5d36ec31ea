/*
 * Bridges Java's launch to StartSheetTimerCoroutine, whose steps are mark recent, start, refresh;
 * invoke hands the fragment, the timer and the given continuation to the suspend function and
 * returns what it returns.
 */
package app.timer.ui;

import com.renreria.alarmclock.timer.models.Timer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the suspend function StartSheetTimerCoroutine from Java: launch runs it with the continuation it passes.
 */
public final class StartSheetTimerCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NewTimerFragment owner;
    public final Timer timer;

    /**
     * completion is dropped; only the continuation given to invoke is used.
     */
    public StartSheetTimerCoroutine(NewTimerFragment owner, Timer timer, Continuation<?> completion) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return StartSheetTimerCoroutineKt.StartSheetTimerCoroutine(this.owner, this.timer, continuation);
    }
}
