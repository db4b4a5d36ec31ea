package h0;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * ViewCompat: f sets the accessibility live region.
 */
public final class h0_2 {
    private h0_2() {
    }

    public static void f(View view, int mode) {
        ViewCompat.setAccessibilityLiveRegion(view, mode);
    }
}
