/*
 * Checks that TextViewCustomFont takes its typeface from the fontWeightType attribute: "light"
 * must give the same Typeface object that ResourcesCompat returns for sfpro_text_light, and no
 * attributes must give a different one.
 */
package com.renreria.views;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.renreria.alarmclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextViewCustomFontTest {
    @Test
    public void weightAttributePicksTheFont() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric builds the attribute set so the view reads fontWeightType as it would from
        // XML.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontWeightType, "light").build();
        TextViewCustomFont view = new TextViewCustomFont(activity, attrs);

        Typeface light = ResourcesCompat.getFont(activity, R.font.sfpro_text_light);
        assertSame(light, view.getTypeface());
        assertNotSame(light, new TextViewCustomFont(activity, null).getTypeface());
    }
}
