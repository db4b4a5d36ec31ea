package app.alarm.coroutines;

import app.alarm.viewmodel.AlarmListViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Calls AlarmListViewModel.toggleAlarm with an int id and a boolean state and returns its boolean
 * result.
 */
public final class ToggleAlarmReference extends Lambda implements Function2 {
    public final AlarmListViewModel viewModel;

    public ToggleAlarmReference(AlarmListViewModel alarmListViewModel) {
        super(2);
        this.viewModel = alarmListViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int alarmId = ((Number) p0).intValue();
        boolean enabled = ((Boolean) p1).booleanValue();
        return Boolean.valueOf(this.viewModel.toggleAlarm(alarmId, enabled));
    }
}
