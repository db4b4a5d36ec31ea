package data.worldclock;

import entity.CityItem;

public final class DeleteContinuation
        extends
        t3.c_2 {

    public WorldClockRepository repository;
    public CityItem entity;
    public Object result;
    public int label;
    public final WorldClockRepository repository2;

    public DeleteContinuation(WorldClockRepository repo, r3.e_2 completion) {
        super(completion);
        this.repository2 = repo;
    }

    /**
     * Saves the resumed value and sets the sign bit of label, then re-enters delete with this
     * object and a null entity.
     */
    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return repository2.delete(null, this);
    }
}
