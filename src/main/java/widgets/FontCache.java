/*
 * Keeps one shared Typeface per font resource id in a SparseArray. The first request for an id
 * loads the font through ResourcesCompat and stores it, and later requests with that id return the
 * stored instance.
 */
package widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loaded fonts by resource id, so each font file is read once.
 */
public final class FontCache {
    public static final FontCache INSTANCE = new FontCache();

    private final SparseArray<Typeface> fonts = new SparseArray<>();

    public Typeface getFont(Context context, int res) {
        Typeface typeface = fonts.get(res);
        if (typeface == null) {
            typeface = ResourcesCompat.getFont(context, res);
            fonts.put(res, typeface);
        }
        return typeface;
    }
}
