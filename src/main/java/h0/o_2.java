package h0;

import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;

/**
 * MarginLayoutParamsCompat: g sets the end margin.
 */
public final class o_2 {
    private o_2() {
    }

    public static void g(ViewGroup.MarginLayoutParams params, int marginEnd) {
        MarginLayoutParamsCompat.setMarginEnd(params, marginEnd);
    }
}
