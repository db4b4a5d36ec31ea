/*
 * Checks IOSSwitchView's click flow: a tap on the track first asks the verify callback with the
 * value it would switch to, and only when that returns true flips the state, calls the set
 * callback and slides the thumb to maxTranslation.
 */
package com.renreria.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.renreria.views.view.IOSSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class IOSSwitchViewTest {
    @Test
    public void clickTogglesOnlyWhenVerifyAllows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IOSSwitchView view = new IOSSwitchView(activity, null);
        activity.setContentView(view);
        List<Object> asked = new ArrayList<>();
        List<Object> set = new ArrayList<>();
        boolean[] allow = {true};
        view.setOnVerifyChecked(checked -> {
            asked.add(checked);
            return allow[0];
        });
        view.setOnSetChecked(checked -> {
            set.add(checked);
            return Unit.INSTANCE;
        });

        view.binding.track.performClick();
        // 200 ms of main looper time lets the thumb animation finish before its translation is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(view.getChecked());
        assertEquals(List.of(true), asked);
        assertEquals(List.of(true), set);
        assertEquals(view.maxTranslation, view.binding.thumb.getTranslationX(), 0.01f);

        allow[0] = false;
        // With verify returning false the switch still asks (false is appended, the value it would
        // switch to) but stays checked and set is not called.
        view.binding.track.performClick();
        assertTrue(view.getChecked());
        assertEquals(List.of(true, false), asked);
        assertEquals(List.of(true), set);

        allow[0] = true;
        // Allowed again, the tap unchecks and set receives false.
        view.binding.track.performClick();
        assertFalse(view.getChecked());
        assertEquals(List.of(true, false), set);
    }
}
