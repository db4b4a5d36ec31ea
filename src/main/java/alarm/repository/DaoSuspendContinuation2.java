/*
 * Holds the suspended state of AlarmRepository.updateAlarmEnabled. On resumption, invokeSuspend
 * stores the result, sets the sign bit of label and calls updateAlarmEnabled again with 0, false
 * and itself as continuation.
 */
package alarm.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DaoSuspendContinuation2 extends ContinuationImpl {
    public Object result;
    public final AlarmRepository owner;
    public int label;

    public DaoSuspendContinuation2(AlarmRepository owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the lower bits of label and makes it negative before updateAlarmEnabled is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateAlarmEnabled(0, false, this);
    }
}
