/*
 * Receives each list emitted by a Kotlin flow and passes it to RepeatSheetFragment's
 * alarmRepeatAdapter with submitList, returning Unit once the list is handed over. It keeps only
 * the fragment, so it uses whichever adapter the fragment holds when emit is called.
 */
package app.alarm.coroutines;

import app.alarm.list.RepeatAdapter;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class RepeatListCollector implements FlowCollector {
    public final RepeatSheetFragment fragment;


    public RepeatListCollector(RepeatSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        // Requires onViewCreated to have created the adapter before collection starts, or this throws.
        RepeatAdapter repeatAdapter = this.fragment.alarmRepeatAdapter;
        if (repeatAdapter != null) {
            repeatAdapter.submitList(list);
            return kotlin.Unit.INSTANCE;
        }
        kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("alarmRepeatAdapter");
        throw null;
    }
}
