/*
 * Holds four two-argument callbacks, and the type index set at construction picks which one invoke
 * runs. The target is cast to a different class in each case, so it must match the type. Type 0
 * handles an alarm enable request from AlarmsFragment and returns a Boolean. Type 1 flips a repeat
 * day in RepeatSheetFragment and applies the new day mask. Type 2 updates a SwipeListAdapter's
 * selection, and any other type folds coroutine context elements against a SafeCollector's collect
 * context, returning an Integer count.
 */
package app.alarm.coroutines;

import android.content.Context;
import android.os.Build;


import com.renreria.alarmclock.alarm.model.AlarmRepeat;

import alarm.swipe.SwipeListAdapter;
import app.alarm.ui.AlarmDialogsKt;
import app.alarm.viewmodel.AlarmListViewModel;
import app.alarm.viewmodel.SetDaysAction;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;

public final class DetailsLambda extends Lambda implements Function2 {
    public final int type;
    public final Object target;

    public DetailsLambda(int type, Object target) {
        super(2);
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int daysMask;
        // Starts as allowed. It is cleared only when a permission request is started.
        int allowed = 1;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int type = this.type;
        Object obj3 = this.target;
        switch (type) {
            case 0:
                // The toggle request for an alarm id and enabled flag. It is recorded in
                // pendingToggle before any check, so it survives an early return.
                final int alarmId = ((Number) obj).intValue();
                final boolean enabled = ((Boolean) obj2).booleanValue();
                final AlarmsFragment alarmsFragment = (AlarmsFragment) obj3;
                AlarmListViewModel listViewModel = alarmsFragment.getViewModel();
                listViewModel.pendingToggle = new kotlin.Pair(Integer.valueOf(alarmId), Boolean.valueOf(enabled));
                Context context = alarmsFragment.getContext();
                if (context == null) {
                    // With no context or no activity, this returns false and leaves pendingToggle
                    // set.
                    return Boolean.FALSE;
                }
                FragmentActivity activity = alarmsFragment.getActivity();
                if (activity == null) {
                    return Boolean.FALSE;
                }
                if (enabled) {
                    // The whole condition holds only on API 33 and above when POST_NOTIFICATIONS
                    // is not granted. Disabling an alarm never asks for the permission.
                    if (((Build.VERSION.SDK_INT >= 33 ? 1 : 0) == 0 || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) && ((Build.VERSION.SDK_INT >= 33 ? 1 : 0) != 0)) {
                        // The result goes to DetailsResultHandler type 1, which calls
                        // onNotificationPermissionGranted only for SUCCESS.
                        AlarmDialogsKt.requestNotificationPermission(alarmsFragment, activity, alarmsFragment.permissionLauncher, new DetailsResultHandler(alarmsFragment, 1));
                        allowed = 0;
                    }
                }
                // A switch let through is applied at once: nothing is left pending.
                if (allowed != 0) {
                    listViewModel.pendingToggle = null;
                }
                // A false result tells the caller that the switch was not applied now, while
                // pendingToggle still holds the request for the permission result.
                return Boolean.valueOf(allowed != 0);
            case 1:
                AlarmRepeat repeat = (AlarmRepeat) obj;
                int position = ((Number) obj2).intValue();
                kotlinutils.KotlinChecks.checkNotNullParameter("alarmRepeat", repeat);
                RepeatSheetFragment repeatSheetFragment = (RepeatSheetFragment) obj3;
                AlarmListViewModel viewModel = repeatSheetFragment.getViewModel();
                MutableStateFlow mutableStateFlow;
                Object value;
                Object newValue;
                // The loop retries until the compare-and-set on repeatItems succeeds. The list
                // object itself is the value, and the matching entry is changed in place.
                do {
                    mutableStateFlow = viewModel.repeatItems;
                    value = mutableStateFlow.getValue();
                    List list = (List) value;
                    newValue = list;
                    if (list != null) {
                        Object found = null;
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            // Entries are matched by dayBit, and only the first match is flipped.
                            if (((AlarmRepeat) next).getDayBit() == repeat.getDayBit()) {
                                found = next;
                                break;
                            }
                        }
                        AlarmRepeat alarmRepeat = (AlarmRepeat) found;
                        if (alarmRepeat != null) {
                            alarmRepeat.setSelectDay(!alarmRepeat.isSelectDay());
                        }
                    }
                    // null is replaced by a placeholder symbol before the compare-and-set
                    Object nullSymbol = null;
                    if (value == null) {
                        value = nullSymbol;
                    }
                    if (newValue == null) {
                        newValue = nullSymbol;
                    }
                } while (!mutableStateFlow.compareAndSet(value, newValue));
                app.alarm.list.RepeatAdapter repeatAdapter = repeatSheetFragment.alarmRepeatAdapter;
                if (repeatAdapter == null) {
                    kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("alarmRepeatAdapter");
                    throw null;
                }
                // The position comes from the caller and is not found by this search, so it must
                // be the index of the tapped entry.
                repeatAdapter.notifyItemChanged(position);
                AlarmListViewModel viewModel2 = repeatSheetFragment.getViewModel();
                List list2 = (List) repeatSheetFragment.getViewModel().repeatItems.getValue();
                // The mask is the sum of dayBit over every selected entry. For example, selected
                // entries with bits 2 and 8 give 10, and with none selected it stays 0.
                daysMask = 0;
                if (list2 != null) {
                    ArrayList arrayList = new ArrayList();
                    for (Object obj4 : list2) {
                        AlarmRepeat repeat2 = (AlarmRepeat) obj4;
                        if (repeat2.isSelectDay()) {
                            arrayList.add(obj4);
                        }
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        AlarmRepeat alarmRepeat2 = (AlarmRepeat) it2.next();
                        daysMask += alarmRepeat2.getDayBit();
                    }
                }
                // The new day mask is applied on every tap, even when no entry matched.
                viewModel2.applyAlarmAction(new SetDaysAction(daysMask));
                return unit;
            case 2:
                int index = ((Number) obj).intValue();
                // When the flag is true, the position goes through setSelectedPosition. When it is
                // false, only the field is written, without calling the setter.
                if (((Boolean) obj2).booleanValue()) {
                    ((SwipeListAdapter) obj3).setSelectedPosition(index);
                } else {
                    ((SwipeListAdapter) obj3).selectedPosition = index;
                }
                return unit;
            default:
                // The running count carried from one element to the next in the fold. For example,
                // starting at 0, a matching element gives 1, a mismatch gives Integer.MIN_VALUE,
                // and a later match gives MIN_VALUE + 1, which is still negative.
                int count = ((Number) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key<?> key = element.getKey();
                CoroutineContext.Element collectElement = ((SafeCollector) obj3).collectContext.get(key);
                // For the job key, it walks up from the emitting job through ScopeCoroutine parents. The
                // walk stops at the expected job or at the first job of another type.
                if (key == Job.Key) {
                    // This is the collect context's job. It can be null, and then the walk passes
                    // only if it reaches a ScopeCoroutine with no parent.
                    Job job = (Job) collectElement;
                    Job job2 = (Job) element;
                    Job emittingJob = null;
                    while (job2 != null) {
                        if (job2 == job || !(job2 instanceof ScopeCoroutine)) {
                            emittingJob = job2;
                            break;
                        }
                        ChildHandle parentHandle = ((JobSupport) job2).getParentHandle$kotlinx_coroutines_core();
                        if (parentHandle != null) {
                            job2 = parentHandle.getParent();
                            continue;
                        }
                        job2 = null;
                    }
                    if (emittingJob != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emittingJob + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A matching job counts only when the collect context has one.
                    if (job != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return Integer.valueOf(count);
        }
    }
}
