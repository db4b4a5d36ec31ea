package app.timer.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the suspend function ClearTimersCoroutine from Java: launch runs it with the continuation it passes.
 */
public final class ClearTimersCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NewTimerFragment owner;

    public ClearTimersCoroutine(NewTimerFragment owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ClearTimersCoroutineKt.ClearTimersCoroutine(this.owner, continuation);
    }
}
