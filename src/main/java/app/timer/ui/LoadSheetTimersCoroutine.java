package app.timer.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the suspend function LoadSheetTimersCoroutine from Java: launch runs it with the continuation it passes.
 */
public final class LoadSheetTimersCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NewTimerFragment owner;

    public LoadSheetTimersCoroutine(NewTimerFragment owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return LoadSheetTimersCoroutineKt.LoadSheetTimersCoroutine(this.owner, continuation);
    }
}
