/*
 * Holds state for a suspended repository delete. The repository, entity, last result and label are
 * kept between suspension and resumption.
 */
package data.worldclock;

import com.renreria.alarmclock.world_clock.model.WorldClock;

public final class DeleteContinuation
        extends
        kotlin.coroutines.jvm.internal.ContinuationImpl {

    public WorldClockRepository repository;
    public WorldClock entity;
    public Object result;
    public int label;
    public final WorldClockRepository owner;

    public DeleteContinuation(WorldClockRepository repo, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = repo;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label, then re-enters delete with a null entity and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.delete(null, this);
    }
}
