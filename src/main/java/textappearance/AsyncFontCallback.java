/*
 * Bridges FontLoader's FontCallback back to a TextAppearance during fetchFontAsync. Either outcome
 * sets fontLoaded, so later getFont calls return the stored font without loading again; on success
 * the typeface is first re-created in the appearance's textStyle, and the caller is told it
 * arrived asynchronously by passing false.
 */
package textappearance;

import android.graphics.Typeface;

import app.tasks.FontRetrievalCallback;
import compat.FontCallback;

public final class AsyncFontCallback extends FontCallback{
    public final TextAppearance textAppearance;
    public final FontRetrievalCallback callback;
    public AsyncFontCallback(TextAppearance textAppearance, FontRetrievalCallback callback) {
        super();
        this.textAppearance = textAppearance;
        this.callback = callback;
    }
    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.textAppearance.fontLoaded = true;
        this.callback.onFontRetrievalFailed(reason);
    }
    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.textAppearance;
        textAppearance.font = Typeface.create(typeface, textAppearance.textStyle);
        this.textAppearance.fontLoaded = true;
        this.callback.onFontRetrieved(this.textAppearance.font, false);
    }
}
