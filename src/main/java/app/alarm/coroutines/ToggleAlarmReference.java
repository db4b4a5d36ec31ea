package app.alarm.coroutines;

import app.alarm.viewmodel.AlarmListViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Calls AlarmListViewModel.toggleAlarm with an int id and a boolean state and returns its boolean
 * result.
 */
public final class ToggleAlarmReference extends Lambda implements Function2 {
    public final AlarmListViewModel e;

    public ToggleAlarmReference(AlarmListViewModel alarmListViewModel) {
        super(2);
        this.e = alarmListViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int iIntValue = ((Number) p0).intValue();
        boolean zBooleanValue = ((Boolean) p1).booleanValue();
        return Boolean.valueOf(((AlarmListViewModel) this.e).toggleAlarm(iIntValue, zBooleanValue));
    }
}
