package common;

import android.graphics.Typeface;

/**
 * A view that takes a loaded typeface; applyTypeface tells whether it did.
 */
public interface TextAppearanceTarget {
    boolean applyTypeface(Typeface typeface);

    void setLoading(boolean loading);
}
