/*
 * Holds the suspended state of AlarmRepository.updateAlarmDays. On resumption, invokeSuspend
 * records the result, sets the sign bit of label and calls updateAlarmDays again with 0, 0 and
 * itself as continuation.
 */
package alarm.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DaoSuspendContinuation4 extends ContinuationImpl {
    public Object result;
    public final AlarmRepository owner;
    public int label;

    public DaoSuspendContinuation4(AlarmRepository owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateAlarmDays(0, 0, this);
    }
}
