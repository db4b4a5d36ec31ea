/*
 * Reacts to each new timer list by setting the visibility of the top bar's edit and add buttons
 * from the list's contents, then handing the list to the fragment's adapter. It runs as a
 * two-argument suspend lambda. create builds a fresh instance for the same owner and stores the
 * list in timers, and invoke then runs invokeSuspend straight away with Unit. Both buttons are
 * updated before submitList, from the same list.
 */
package app.timer.ui;

import android.view.View;

import kotlin.Unit;
import app.timer.list.ListItem;
import app.timer.list.RecentItem;
import app.timer.list.TimerItem;
import com.renreria.alarmclock.timer.models.TimerState;
import kotlin.coroutines.Continuation;
import databinding.ContentBinding;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinutils.KotlinChecks;
import kotlin.ResultKt;

import java.util.Iterator;
import java.util.List;

public final class ListVisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimerFragment owner;
    /**
     * Holds the list given to create. invokeSuspend casts it back to List.
     */
    public Object timers;

    public ListVisibilityUpdater(TimerFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.owner = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListVisibilityUpdater listVisibilityUpdater = new ListVisibilityUpdater(this.owner, continuation);
        listVisibilityUpdater.timers = obj;
        return listVisibilityUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke does not suspend: the body runs to completion within this call, and Unit is
        // returned.
        ListVisibilityUpdater listVisibilityUpdater = (ListVisibilityUpdater) create((List) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        listVisibilityUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value. invoke always passes Unit here.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.timers;
        TimerFragment fragment = this.owner;
        ContentBinding contentBinding = fragment.binding;
        if (contentBinding == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View editButton = contentBinding.topBar.actionButton;
        KotlinChecks.checkNotNullExpressionValue("editButton", editButton);
        // The edit button is shown when any timer or recent entry is listed
        boolean hasEditableItem = false;
        // The loop stops at the first match. An empty list leaves the flag false, so the button is
        // hidden with GONE.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ListItem listItem = (ListItem) it.next();
            if (listItem instanceof TimerItem || listItem instanceof RecentItem) {
                hasEditableItem = true;
                break;
            }
        }
        editButton.setVisibility(hasEditableItem ? View.VISIBLE : View.GONE);
        ContentBinding contentBinding2 = fragment.binding;
        if (contentBinding2 == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View addButton = contentBinding2.topBar.addButton;
        KotlinChecks.checkNotNullExpressionValue("addButtoon", addButton);
        // The add button is shown while some timer is running or paused
        boolean hasActiveTimer = false;
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            ListItem listItem2 = (ListItem) it2.next();
            // Recent items never count here, and neither does a timer whose state is neither
            // Running nor Paused. Example: a list holding one Idle TimerItem and one RecentItem
            // shows the edit button but hides the add button.
            if (listItem2 instanceof TimerItem) {
                TimerItem timerItem = (TimerItem) listItem2;
                if (timerItem.timer.getState() instanceof TimerState.Running || timerItem.timer.getState() instanceof TimerState.Paused) {
                    hasActiveTimer = true;
                    break;
                }
            }
        }
        addButton.setVisibility(hasActiveTimer ? View.VISIBLE : View.GONE);
        // The adapter receives the same list the visibility checks used, so the buttons match the
        // rows shown.
        fragment.adapter.submitList(list);
        return Unit.INSTANCE;
    }
}
