/*
 * Reads a text appearance style into fields once and applies it to a TextPaint, loading the font
 * lazily. font holds the current typeface and fontLoaded marks that no further load is needed;
 * getFont, fetchFontAsync and AsyncFontCallback set it. applyToPaint calls applyFontAsync, which
 * puts a typeface on the paint at once, either the resource font when it loads synchronously or an
 * ensureTypeface fallback, and in the fallback case starts fetchFontAsync so PaintFontCallback can
 * swap in the loaded font; color and shadow follow.
 */
package textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.alarm.styleables.StyleableIds;
import app.tasks.FontRetrievalCallback;
import color.FontLoader;
import com.google.android.material.resources.TypefaceUtils;
import compat.FontCallback;
import com.google.android.material.resources.MaterialResources;

public final class TextAppearance {
    public final int fontFamilyType;
    public final String fontFamily;
    public final int textStyle;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public Typeface font;
    public final int fontResourceId;
    public boolean fontLoaded = false;
    public float textSize;
    public ColorStateList textColor;

    public TextAppearance(Context context, int resId) {
        // Attributes are read by index within StyleableIds.textAppearanceAttrs, so each number
        // here must follow that array's order.
        TypedArray textAppearance = context.obtainStyledAttributes(resId, StyleableIds.textAppearanceAttrs);
        this.textSize = textAppearance.getDimension(0, 0.0F);
        this.textColor = MaterialResources.getColorStateList(context, textAppearance, 3);
        MaterialResources.getColorStateList(context, textAppearance, 4);
        MaterialResources.getColorStateList(context, textAppearance, 5);
        this.textStyle = textAppearance.getInt(2, 0);
        // A missing family type defaults to 1, which ensureTypeface maps to sans serif.
        this.fontFamilyType = textAppearance.getInt(1, 1);
        int fontIndex = 10;
        // Index 12 wins over index 10 when it is set; the chosen index supplies both the font
        // resource id and the family name.
        if (textAppearance.hasValue(12)) {
            fontIndex = 12;
        }
        this.fontResourceId = textAppearance.getResourceId(fontIndex, 0);
        this.fontFamily = textAppearance.getString(fontIndex);
        textAppearance.getBoolean(14, false);
        this.shadowColor = MaterialResources.getColorStateList(context, textAppearance, 6);
        this.shadowDx = textAppearance.getFloat(7, 0.0F);
        this.shadowDy = textAppearance.getFloat(8, 0.0F);
        this.shadowRadius = textAppearance.getFloat(9, 0.0F);
        textAppearance.recycle();
        textAppearance = context.obtainStyledAttributes(resId, StyleableIds.letterSpacingAttrs);
        // When the style sets no letter spacing, applyTypefaceToPaint leaves the paint's own value
        // alone.
        this.hasLetterSpacing = textAppearance.hasValue(0);
        this.letterSpacing = textAppearance.getFloat(0, 0.0F);
        textAppearance.recycle();
    }

    /**
     * Fills font only while it is null: first from the family name in textStyle, then from the
     * generic family picked by fontFamilyType; e.g. no name and type 3 give monospace in
     * textStyle, and any type outside 1..3 gives Typeface.DEFAULT.
     */
    public final void ensureTypeface() {
        if (this.font == null) {
            String typefaceName = this.fontFamily;
            if (typefaceName != null) {
                this.font = Typeface.create(typefaceName, this.textStyle);
            }
        }

        if (this.font == null) {
            switch (this.fontFamilyType) {
                case 1:
                    this.font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.font = Typeface.SERIF;
                    break;
                case 3:
                    this.font = Typeface.MONOSPACE;
                    break;
                default:
                    this.font = Typeface.DEFAULT;
            }
            this.font = Typeface.create(this.font, this.textStyle);
        }

    }

    /**
     * Once fontLoaded is set this returns font directly. Otherwise it loads the resource font
     * without a callback, re-creates it in textStyle, and lets ensureTypeface fill any gap.
     */
    public final Typeface getFont(Context context) {
        if (this.fontLoaded) {
            return this.font;
        }
        if (!context.isRestricted()) {
            try {
                int resId = this.fontResourceId;
                this.font = context.isRestricted() ? null : FontLoader.loadFont(context, resId, new TypedValue(), 0, null, false, false);
                if (this.font != null) {
                    this.font = Typeface.create(this.font, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                // A missing or unsupported resource is ignored silently and any other error is
                // only logged; both fall back to ensureTypeface.
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }

        this.ensureTypeface();
        // Set even after a failed load, so a failure is not retried later.
        this.fontLoaded = true;
        return this.font;
    }

    /**
     * Reports a font to callback at once or later. A provisional font is set first; the callback
     * gets font immediately with true when fontLoaded is set, and otherwise FontLoader loads the
     * resource through an AsyncFontCallback, which stores the result and reports false.
     */
    public final void fetchFontAsync(Context context, FontRetrievalCallback callback) {
        if (this.isFontAvailableSync(context)) {
            this.getFont(context);
        } else {
            this.ensureTypeface();
        }

        int resId = this.fontResourceId;
        // With resource id 0 there is nothing to fetch, so the provisional font is delivered
        // synchronously.
        if (resId == 0) {
            this.fontLoaded = true;
        }

        if (this.fontLoaded) {
            callback.onFontRetrieved(this.font, true);
        } else {
            try {
                FontCallback asyncCallback = new AsyncFontCallback(this, callback);
                if (context.isRestricted()) {
                    // A restricted context is reported as failure reason -4 through asyncCallback
                    // rather than loaded.
                    asyncCallback.notifyFailure(-4);
                } else {
                    FontLoader.loadFont(context, resId, new TypedValue(), 0, asyncCallback, false, false);
                }
            } catch (Resources.NotFoundException notFound) {
                // A missing resource reports reason 1 and other errors reason -3; both mark the
                // font loaded so it is not fetched again.
                this.fontLoaded = true;
                callback.onFontRetrievalFailed(1);
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
                this.fontLoaded = true;
                callback.onFontRetrievalFailed(-3);
            }
        }
    }

    /**
     * Returns whether FontLoader gives a typeface back at once; a zero resource id or restricted
     * context answers false without calling it. The typeface is discarded, so getFont loads it
     * again.
     */
    public final boolean isFontAvailableSync(Context context) {
        Typeface result = null;
        int resId = this.fontResourceId;
        if (resId != 0) {
            if (!context.isRestricted()) {
                result = FontLoader.loadFont(context, resId, new TypedValue(), 0, null, false, true);
            }
        }
        return (result != null);
    }

    /**
     * Text color is resolved for the paint's drawableState, or black when unset; shadow color
     * likewise, or 0, which is fully transparent.
     */
    public final void applyToPaint(Context context, TextPaint paint, FontRetrievalCallback callbackWrapper) {
        this.applyFontAsync(context, paint, callbackWrapper);
        ColorStateList textColor = this.textColor;
        int color = textColor != null ? textColor.getColorForState(paint.drawableState, textColor.getDefaultColor()) : Color.BLACK;
        paint.setColor(color);
        ColorStateList shadowColor = this.shadowColor;
        int shadowColorInt = shadowColor != null ? shadowColor.getColorForState(paint.drawableState, shadowColor.getDefaultColor()) : 0;
        paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorInt);
    }

    public final void applyFontAsync(Context context, TextPaint paint, FontRetrievalCallback callback) {
        if (this.isFontAvailableSync(context)) {
            Typeface typeface = this.getFont(context);
            this.applyTypefaceToPaint(context, paint, typeface);
        } else {
            // The fallback goes on the paint now so text can draw before the load ends;
            // PaintFontCallback replaces it on success.
            this.ensureTypeface();
            this.applyTypefaceToPaint(context, paint, this.font);
            this.fetchFontAsync(context, new PaintFontCallback(this, context, paint, callback));
        }
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // maybeCopyWithFontWeightAdjustment gives null when no adjustment applies, and the
        // typeface is then used as given.
        Typeface newType = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
        if (newType != null) {
            typeface = newType;
        }
        textPaint.setTypeface(typeface);
        // Style bits textStyle asks for but the typeface lacks are faked: textStyle 3 on a plain
        // typeface gives fakeStyle 3, so fake bold plus a -0.25 skew; on a bold typeface only the
        // skew remains.
        int fakeStyle = this.textStyle & ~typeface.getStyle();
        textPaint.setFakeBoldText((fakeStyle & 1) != 0);
        textPaint.setTextSkewX((fakeStyle & 2) != 0 ? -0.25F : 0.0F);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
