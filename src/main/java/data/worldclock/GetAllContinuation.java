/*
 * Holds state for a suspended repository getAll call. It keeps the last result and a label, plus a
 * repository slot, between suspension and resumption.
 */
package data.worldclock;

public final class GetAllContinuation
        extends
        kotlin.coroutines.jvm.internal.ContinuationImpl {

    public WorldClockRepository repository;

    public Object result;
    public int label;
    public final WorldClockRepository owner;

    public GetAllContinuation(
            WorldClockRepository repository,
            kotlin.coroutines.Continuation continuation
    ) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering getAll with this object.
        this.label |= Integer.MIN_VALUE;
        return owner.getAll(this);
    }
}
