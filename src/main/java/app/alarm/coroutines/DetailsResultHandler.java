package app.alarm.coroutines;

import com.renreria.alarmclock.alarm.model.Alarm;

import app.alarm.utils.TapDebounce;
import app.alarm.viewmodel.PermissionResult;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback. Type 0 takes a tapped Alarm and opens edit mode for its id when
 * permitted. Any other type takes a PermissionResult and applies the toggle only on SUCCESS. All other
 * states are ignored.
 */
public final class DetailsResultHandler extends Lambda implements Function1 {
    public final int type;
    public final AlarmsFragment fragment;

    public DetailsResultHandler(AlarmsFragment alarmsFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = alarmsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.type;
        AlarmsFragment alarmsFragment = this.fragment;
        switch (i) {
            case 0:
                Alarm alarm = (Alarm) obj;
                kotlinutils.KotlinChecks.checkNotNullParameter("it", alarm);
                if (TapDebounce.isAllowed()) {
                    int id = alarm.getId();
                    alarmsFragment.requestAlarmDetails(id);
                }
                break;
            default:
                PermissionResult permissionResult = (PermissionResult) obj;
                kotlinutils.KotlinChecks.checkNotNullParameter("it", permissionResult);
                switch (AlarmResultSwitchMap.$SwitchMap$app$alarm$viewmodel$PermissionResult[permissionResult.ordinal()]) {
                    case 1:
                        alarmsFragment.onNotificationPermissionGranted();
                        break;
                }
                break;
        }
        return unit;
    }
}
