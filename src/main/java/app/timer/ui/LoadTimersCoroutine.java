package app.timer.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the suspend function LoadTimersCoroutine from Java: launch runs it with the continuation it passes.
 */
public final class LoadTimersCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TimerFragment owner;

    public LoadTimersCoroutine(TimerFragment owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return LoadTimersCoroutineKt.LoadTimersCoroutine(this.owner, continuation);
    }
}
