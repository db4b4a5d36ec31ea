package app.tasks;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * material's TextAppearanceFontCallback: told when a font is retrieved (with whether it came at
 * once) or failed.
 */
public abstract class FontRetrievalCallback extends TextAppearanceFontCallback {
    public FontRetrievalCallback(Object unused) {
    }
}
