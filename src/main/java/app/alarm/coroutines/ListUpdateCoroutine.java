package app.alarm.coroutines;

import a1.p0_2;

import app.tasks.TaskRunnable;

import java.util.List;

/**
 * Suspend lambda that receives a List and passes it to the adapter. A TaskRunnable holding the
 * same list and fragment goes along with it.
 */
public final class ListUpdateCoroutine extends t3.g_2 implements y3.p {
    public Object value;
    public final AlarmsFragment fragment;

    public ListUpdateCoroutine(AlarmsFragment alarmsFragment, r3.e_2 continuation) {
        this.fragment = alarmsFragment;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance per call, so the stored value is never shared between
        // emissions.
        ListUpdateCoroutine listUpdateCoroutine = (ListUpdateCoroutine) create((List) obj, (r3.e_2) obj2);
        o3.i_2 unit = o3.i_2.a;
        listUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final r3.e_2 create(Object obj, r3.e_2 continuation) {
        ListUpdateCoroutine listUpdateCoroutine = new ListUpdateCoroutine(this.fragment, continuation);
        listUpdateCoroutine.value = obj;
        return listUpdateCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s3.a_2 coroutineSingletons = s3.a_2.COROUTINE_SUSPENDED;
        x1.f_2.p0(obj);
        List list = (List) this.value;
        final AlarmsFragment alarmsFragment = this.fragment;
        p0_2 listAdapter = alarmsFragment.adapter;
        if (listAdapter != null) {
            listAdapter.c.b(list, new TaskRunnable(list, 8, alarmsFragment));
            return o3.i_2.a;
        }
        // Throws if the fragment's adapter is not yet set when a list arrives.
        z1.b_2.o0("adapter");
        throw null;
    }
}
