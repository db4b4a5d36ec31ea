package h0;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * ViewCompat: f reads the start padding, k sets the relative padding.
 */
public final class f0_2 {
    private f0_2() {
    }

    public static int f(View view) {
        return ViewCompat.getPaddingStart(view);
    }

    public static void k(View view, int start, int top, int end, int bottom) {
        ViewCompat.setPaddingRelative(view, start, top, end, bottom);
    }
}
