/*
 * A one-argument function callback for timer events, whose action is chosen by type. It saves a
 * newly created timer, opens a clicked timer's detail screen, or only leaves editing. invoke casts
 * its argument to Timer and returns Unit.
 */
package app.timer.ui;

import android.os.Bundle;

import kotlin.Unit;
import com.renreria.alarmclock.timer.models.Timer;
import androidx.fragment.app.FragmentManager;
import fragment.FragmentTransaction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinutils.KotlinChecks;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinutils.Coroutines;

public final class TimerListActionHandler extends Lambda implements Function1 {
    public final int type;
    public final TimerFragment owner;

    public TimerListActionHandler(TimerFragment fragment, int type) {
        super(1);
        this.type = type;
        this.owner = fragment;
    }

    public final void handle(Timer timer) {
        switch (this.type) {
            case 0:
                KotlinChecks.checkNotNullParameter("newTimer", timer);
                TimerFragment.dismissEditing(this.owner);
                // Editing is dismissed before the save coroutine starts. The coroutine runs in the
                // view lifecycle scope, so it is cancelled if the view is destroyed first.
                Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this.owner.getViewLifecycleOwner()), null, 0, new SaveTimerCoroutine(this.owner, timer, null), 3);
                return;
            case 1:
                KotlinChecks.checkNotNullParameter("clickedTimer", timer);
                FragmentManager parentFragmentManager = this.owner.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = new FragmentTransaction(parentFragmentManager);
                Bundle bundle = new Bundle();
                // TimerDetailFragment's handlers read this id back under the same extra_timer_id
                // key, falling back to 0 when arguments are missing.
                bundle.putInt("extra_timer_id", timer.getId());
                fragmentTransaction.replace(TimerDetailFragment.class, bundle);
                fragmentTransaction.commit(false);
                return;
            default:
                KotlinChecks.checkNotNullParameter("it", timer);
                TimerFragment.dismissEditing(this.owner);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        handle((Timer) obj);
        return Unit.INSTANCE;
    }
}
