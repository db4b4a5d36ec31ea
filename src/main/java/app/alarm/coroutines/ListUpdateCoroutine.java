/*
 * Receives each emitted alarm list and hands it to the fragment's adapter through submitList,
 * together with a TaskRunnable built from the same list and fragment. It finishes in one step and
 * never suspends.
 */
package app.alarm.coroutines;

import app.alarm.list.AlarmListAdapter;

import app.tasks.TaskRunnable;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ListUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The list for this run. create sets it before invokeSuspend reads it.
     */
    public Object value;
    public final AlarmsFragment fragment;

    public ListUpdateCoroutine(AlarmsFragment alarmsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = alarmsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so the list of one emission does not
        // overwrite another's.
        ListUpdateCoroutine listUpdateCoroutine = (ListUpdateCoroutine) create((List) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend finishes without suspending, so invoke can return Unit right away.
        listUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListUpdateCoroutine listUpdateCoroutine = new ListUpdateCoroutine(this.fragment, continuation);
        listUpdateCoroutine.value = obj;
        return listUpdateCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is thrown here before the list is touched.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.value;
        final AlarmsFragment alarmsFragment = this.fragment;
        AlarmListAdapter listAdapter = alarmsFragment.adapter;
        if (listAdapter != null) {
            listAdapter.submitList(list, new TaskRunnable(list, 8, alarmsFragment));
            return kotlin.Unit.INSTANCE;
        }
        // Reached only when adapter has not been set by the time a list is emitted.
        kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
