package colors;

import androidx.core.graphics.ColorUtils;

public final class ColorAlpha {
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
