package androidx.lifecycle;

import scope.ContextUtils;
import scope.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import textappearance.b_2;

public final class s_2 implements LifecycleEventObserver, CoroutineScope {
    public final CoroutineContext e;
    public final Lifecycle d;

    public s_2(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        b_2.j("coroutineContext", coroutineContext);
        this.d = lifecycle;
        this.e = coroutineContext;
        // A scope made for an already destroyed lifecycle is cancelled at once. The lifecycle must
        // be a LifecycleRegistry.
        if (((LifecycleRegistry) lifecycle).getCurrentState() == Lifecycle.State.DESTROYED) {
            ContextUtils.cancel(coroutineContext, null);
        }
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Lifecycle lifecycle = this.d;
        // At or below DESTROYED, the observer detaches first and then cancels the context.
        if (((LifecycleRegistry) lifecycle).getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            ContextUtils.cancel(this.e, null);
        }
    }

    @Override // scope.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.e;
    }
}
