package app.alarm.coroutines;

import app.alarm.viewmodel.PermissionResult;

public abstract class AlarmResultSwitchMap {

    /**
     * Maps PermissionResult ordinals to switch cases. Every state except SUCCESS stays 0 and matches no
     * case.
     */
    public static final int[] $SwitchMap$app$alarm$viewmodel$PermissionResult;

    static {
        int[] iArr = new int[PermissionResult.values().length];
        try {
            PermissionResult permissionResult = PermissionResult.SUCCESS;
            // Index 0 is written directly, so SUCCESS must remain the first PermissionResult constant.
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$alarm$viewmodel$PermissionResult = iArr;
    }
}
