package app.alarm.coroutines;

import app.alarm.viewmodel.PermissionResult;

public abstract class AlarmResultSwitchMap {

    /**
     * Maps AlarmState ordinals to switch cases. Every state except SUCCESS stays 0 and matches no
     * case.
     */
    public static final int[] $SwitchMap$app$alarm$viewmodel$AlarmState;

    static {
        int[] iArr = new int[PermissionResult.values().length];
        try {
            PermissionResult alarmState = PermissionResult.SUCCESS;
            // Index 0 is written directly, so SUCCESS must remain the first AlarmState constant.
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$alarm$viewmodel$AlarmState = iArr;
    }
}
