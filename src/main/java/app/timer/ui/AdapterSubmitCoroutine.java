/*
 * Suspend lambda that hands a list of timers to the fragment's adapter through submitList. create
 * builds a fresh instance holding the fragment and stores the list in timers; invoke then runs
 * invokeSuspend on that instance directly with Unit, so the submission finishes on the calling
 * thread before invoke returns.
 */
package app.timer.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import recycler.BaseListAdapter;
import kotlinutils.KotlinChecks;

public final class AdapterSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewTimerFragment fragment;
    /**
     * Written only by create and read back by invokeSuspend.
     */
    public Object timers;

    public AdapterSubmitCoroutine(NewTimerFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object timers, Continuation completion) {
        AdapterSubmitCoroutine timerSubscribeCoroutine = new AdapterSubmitCoroutine(this.fragment, completion);
        timerSubscribeCoroutine.timers = timers;
        return timerSubscribeCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AdapterSubmitCoroutine coroutine = (AdapterSubmitCoroutine) this.create((List) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List timers = (List) this.timers;
        BaseListAdapter adapter = this.fragment.adapter;
        // adapter stays null until onViewCreated assigns it, so an earlier call ends in an
        // exception here.
        if (adapter == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.submitList(timers);
        return Unit.INSTANCE;
    }
}
