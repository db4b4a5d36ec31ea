/*
 * Created by TextAppearance.applyFontAsync so a font that loads later updates the same TextPaint.
 * Success applies the typeface through applyTypefaceToPaint and then forwards it with its flag;
 * failure only forwards the reason, leaving the fallback already on the paint.
 */
package textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.tasks.FontRetrievalCallback;

public final class PaintFontCallback extends FontRetrievalCallback {
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final FontRetrievalCallback callback;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint paint, FontRetrievalCallback callback) {
        super(null);
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated before the caller hears about the font.
        this.textAppearance.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.callback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
