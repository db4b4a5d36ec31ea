package util;

import android.content.Context;
import android.content.res.Configuration;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The D65 reference white (X, Y, Z). */
    public static final float[] REFERENCE_WHITE = {95.047f, 100.0f, 108.883f};

    /** XYZ to CAM16 cone responses. */
    public static final float[][] CONE_MATRIX = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /** The luminance Y of mid grey (L* 50). */
    public static float getTargetLuminance() {
        return (float) com.google.android.material.color.utilities.ColorUtils.yFromLstar(50.0);
    }
}
