/*
 * Holds state for a suspended repository insert. The repository, an entity, the last result and a
 * label are kept between suspension and resumption.
 */
package data.worldclock;

import com.renreria.alarmclock.world_clock.model.WorldClock;

public final class InsertContinuation
        extends
        kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WorldClockRepository repository;

    public WorldClock entity;
    public Object result;

    public int label;
    public final WorldClockRepository owner;

    public InsertContinuation(WorldClockRepository repo,
                              kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = repo;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then calls insert again with a null entity and this object.
        label |= Integer.MIN_VALUE;
        return owner.insert(
                null,
                this
        );
    }
}
