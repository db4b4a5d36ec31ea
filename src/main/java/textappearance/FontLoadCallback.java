/*
 * Delivers a font result to the TextAppearanceTarget held by a FontHolder unless cancelled is set.
 * Success applies the retrieved typeface and failure applies the fallback typeface given at
 * construction; either way loading is cleared only when applyTypeface returns true.
 */
package textappearance;

import android.graphics.Typeface;

import app.tasks.FontRetrievalCallback;
import common.FontHolder;
import common.TextAppearanceTarget;

public final class FontLoadCallback extends FontRetrievalCallback {
    public final Typeface typeface;
    public final FontHolder holder;
    /**
     * Once set, every later result is ignored; nothing here clears it again.
     */
    public boolean cancelled;
    public FontLoadCallback(FontHolder holder, Typeface typeface) {
        super(null);
        this.typeface = typeface;
        this.holder = holder;
    }
    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!this.cancelled) {
            // The cast throws when holder.target is not a TextAppearanceTarget.
            TextAppearanceTarget textAppearanceTarget = (TextAppearanceTarget) this.holder.target;
            if (textAppearanceTarget.applyTypeface(this.typeface)) {
                textAppearanceTarget.setLoading(false);
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        if (!this.cancelled) {
            TextAppearanceTarget textAppearanceTarget = (TextAppearanceTarget) this.holder.target;
            if (textAppearanceTarget.applyTypeface(typeface)) {
                textAppearanceTarget.setLoading(false);
            }
        }
    }
}
