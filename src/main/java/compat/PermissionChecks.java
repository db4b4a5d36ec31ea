package compat;

import android.content.Context;

public final class PermissionChecks {
    private PermissionChecks() {
    }

    public static int checkPermission(Context context, String permission) {
        return compatutils.PermissionCompat.checkSelfPermission(context, permission);
    }
}
