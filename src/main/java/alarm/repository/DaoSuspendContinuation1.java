package alarm.repository;

import r3.e_2;
import t3.c_2;

public final class DaoSuspendContinuation1 extends c_2 {
    public Object result;
    public final AlarmRepository owner;
    public int label;

    public DaoSuspendContinuation1(AlarmRepository owner, e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the lower bits and sets the sign bit, so label is negative afterwards;
        // hasMatchingAlarm is then re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasMatchingAlarm(null, this);
    }
}
