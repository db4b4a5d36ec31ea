package alarm.repository;

import r3.e_2;
import t3.c_2;

public final class DaoSuspendContinuation3 extends c_2 {
    public AlarmRepository repository;
    public Object result;
    public final AlarmRepository owner;
    public int label;

    public DaoSuspendContinuation3(AlarmRepository owner, e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the lower bits and sets the sign bit, so label is negative afterwards;
        // addDefaultAlarms is then re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.addDefaultAlarms(this);
    }
}
