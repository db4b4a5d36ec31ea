/*
 * Sets a text view's typeface from a weight value: 0 gives regular, 1 light, 2 semi-bold and any
 * other value medium, each loaded through FontCache. The constructor reads the weight from the
 * view's attributes and uses regular without them. setFont applies the same mapping later in code.
 */
package com.renreria.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renreria.alarmclock.R;

import widgets.FontCache;

public class TextViewCustomFont extends TextView {
    public TextViewCustomFont(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        try {
            Typeface typeface;
            if (attrs != null) {
                TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TextViewCustomFont);
                // An absent attribute reads as 0, the regular font.
                int font_weight = attributes.getInt(0, 0);
                typeface = switch (font_weight) {
                    case 0 -> FontCache.INSTANCE.getFont(context, R.font.sfpro_regular);
                    case 1 -> FontCache.INSTANCE.getFont(context, R.font.sfpro_text_light);
                    case 2 -> FontCache.INSTANCE.getFont(context, R.font.sfpro_text_semi_bold);
                    default -> FontCache.INSTANCE.getFont(context, R.font.sfpro_text_medium);
                };
                attributes.recycle();
            } else {
                typeface = FontCache.INSTANCE.getFont(context, R.font.sfpro_regular);
            }
            // Any exception, such as a font failing to load, skips this call and leaves the
            // default typeface.
            setTypeface(typeface);

        } catch (Exception ignored) {
        }
    }

    public void setFont(int weightProperty) {
        FontCache fontCache = FontCache.INSTANCE;
        Context context = getContext();
        // Although default is written first, it applies only to values other than 0, 1 and 2, so 3
        // or -1 give medium.
        int fontRes = switch (weightProperty) {
            default -> R.font.sfpro_text_medium;
            case 0 -> R.font.sfpro_regular;
            case 1 -> R.font.sfpro_text_light;
            case 2 -> R.font.sfpro_text_semi_bold;
        };
        setTypeface(fontCache.getFont(context, fontRes));
    }
}
