/*
 * Checks that ExtendedEditText, once focused and holding text, shows its clear icon as the end
 * compound drawable, that a tap on that icon empties the field and removes the icon, and that a
 * back key released before the IME reaches the back-key listener and is reported as consumed.
 */
package com.renreria.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ExtendedEditTextTest {
    @Test
    public void clearIconEmptiesTheFieldAndBackGoesToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExtendedEditText edit = new ExtendedEditText(activity, null);
        activity.setContentView(edit, new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        edit.requestFocus();
        edit.setText("Wake up");
        assertSame(edit.clearIcon, edit.getCompoundDrawablesRelative()[2]);

        // Layout at width 300 is needed first, or getWidth would be zero and the touch would miss
        // the icon.
        edit.measure(0, 0);
        edit.layout(0, 0, 300, edit.getMeasuredHeight());
        // The touch lands one pixel inside the end padding edge, 300 minus padding end minus 1,
        // which lies over the end drawable.
        float x = edit.getWidth() - edit.getPaddingEnd() - 1;
        long now = SystemClock.uptimeMillis();
        // Down and up go to the same point, so they form one tap on the icon.
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals("", edit.getText().toString());
        assertNull(edit.getCompoundDrawablesRelative()[2]);

        AtomicInteger backs = new AtomicInteger();
        edit.setOnBackKeyListener(backs::incrementAndGet);
        assertTrue(edit.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, backs.get());
    }
}
