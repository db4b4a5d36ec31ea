package app.alarm.coroutines;

import app.alarm.viewmodel.AlarmListViewModel;

/**
 * Function reference to AlarmListViewModel.toggleAlarm. The descriptor "(IZ)Z" must match its int
 * and boolean parameters and boolean result.
 */
public final class ToggleAlarmReference extends z3.g_2 implements y3.p {
    public ToggleAlarmReference(AlarmListViewModel alarmListViewModel) {
        super(2, alarmListViewModel, "toggleAlarm", "toggleAlarm(IZ)Z");
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int iIntValue = ((Number) p0).intValue();
        boolean zBooleanValue = ((Boolean) p1).booleanValue();
        return Boolean.valueOf(((AlarmListViewModel) this.e).toggleAlarm(iIntValue, zBooleanValue));
    }
}
