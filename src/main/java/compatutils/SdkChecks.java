package compatutils;

import androidx.core.os.BuildCompat;

public final class SdkChecks {
    private SdkChecks() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isAtLeastT() {
        return BuildCompat.isAtLeastT();
    }
}
