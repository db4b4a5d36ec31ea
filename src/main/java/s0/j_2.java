package s0;

import app.alarm.viewmodel.AlarmListViewModel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

/**
 * Completion handler of a save (kind 3): the view model is no longer saving.
 */
public final class j_2 extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public j_2(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object cause) {
        ((AlarmListViewModel) target).saving.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
