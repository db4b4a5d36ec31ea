/*
 * Checks that Wheel3DView's setCurrentIndex updates the current index and item and notifies the
 * change listener, that an index past the end of a non-cyclic wheel selects the last entry, and
 * that the wheel can then measure, lay out and draw.
 */
package com.renreria.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.renreria.views.view.wheel.Wheel3DView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Wheel3DViewTest {
    @Test
    public void setCurrentIndexSelectsTheItemAndNotifiesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Wheel3DView wheel = new Wheel3DView(activity, null);
        activity.setContentView(wheel);
        List<Integer> seen = new ArrayList<>();
        wheel.setOnWheelChangedListener(() -> seen.add(wheel.getCurrentIndex()));
        wheel.setEntries("00", "01", "02", "03", "04", "05", "06", "07");
        wheel.setCurrentIndex(5);

        assertEquals(5, wheel.getCurrentIndex());
        assertEquals("05", wheel.getCurrentItem());
        // The 0 is recorded before setCurrentIndex(5), so setting the entries already notifies
        // once.
        assertEquals(List.of(0, 5), seen);

        // Past the end of a non-cyclic wheel the last item is selected.
        wheel.setCurrentIndex(12);
        assertEquals("07", wheel.getCurrentItem());

        // measure(0, 0) is UNSPECIFIED both ways, so the wheel picks its own size; the draw only
        // has to finish without throwing.
        wheel.measure(0, 0);
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
        wheel.draw(new Canvas(Bitmap.createBitmap(wheel.getMeasuredWidth(), wheel.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
    }
}
