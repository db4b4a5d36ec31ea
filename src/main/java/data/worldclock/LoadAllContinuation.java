/*
 * Holds state for a suspended repository loadAll call. A HashMap slot, the last result and a label
 * persist between suspension and resumption.
 */
package data.worldclock;

import java.util.HashMap;

public final class LoadAllContinuation
        extends
        kotlin.coroutines.jvm.internal.ContinuationImpl {

    public HashMap cache;
    public Object result;
    public int label;
    public final WorldClockRepository repository;

    public LoadAllContinuation(
            WorldClockRepository repository,
            kotlin.coroutines.Continuation continuation
    ) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters loadAll with this continuation.
        label |= Integer.MIN_VALUE;
        return repository.loadAll(this);
    }
}
