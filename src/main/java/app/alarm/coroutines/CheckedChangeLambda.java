/*
 * Turns a change of the details sheet's snooze switch into a SetSnoozeAction passed to the
 * fragment view model's applyAlarmAction.
 */
package app.alarm.coroutines;

import app.alarm.viewmodel.SetSnoozeAction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * A switch of the details sheet changed (kind 1: snooze).
 */
public final class CheckedChangeLambda extends Lambda implements Function1 {
    public final AlarmDetailsFragment fragment;
    public final int kind;

    public CheckedChangeLambda(AlarmDetailsFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object checked) {
        // The argument is cast to Boolean, so a value of any other type fails here with
        // ClassCastException.
        fragment.getViewModel().applyAlarmAction(new SetSnoozeAction((Boolean) checked));
        return kotlin.Unit.INSTANCE;
    }
}
