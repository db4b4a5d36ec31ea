/*
 * Coroutine scope bound to a lifecycle. It exposes the coroutine context it was given and cancels
 * that context's job once the lifecycle is DESTROYED. This happens either at construction or on a
 * later state change, and in the later case the scope also unregisters itself as an observer.
 */
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.CoroutineContext;
import kotlinutils.KotlinChecks;

public final class LifecycleScopeObserver implements LifecycleEventObserver, CoroutineScope {
    public final CoroutineContext coroutineContext;
    public final Lifecycle lifecycle;

    public LifecycleScopeObserver(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        KotlinChecks.checkNotNullParameter("coroutineContext", coroutineContext);
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        // The cast requires the lifecycle to be a LifecycleRegistry. A scope built after
        // destruction has its job cancelled at once.
        if (((LifecycleRegistry) lifecycle).getCurrentState() == Lifecycle.State.DESTROYED) {
            JobKt.cancel(coroutineContext, null);
        }
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Lifecycle lifecycle = this.lifecycle;
        // Since DESTROYED is the lowest lifecycle state, compareTo <= 0 holds only in DESTROYED,
        // so every other state leaves the job running.
        if (((LifecycleRegistry) lifecycle).getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            JobKt.cancel(this.coroutineContext, null);
        }
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
