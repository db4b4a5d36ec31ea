/*
 * Draws ValueProgressView into a Canvas subclass that records each drawArc call instead of
 * painting, and checks that a value of 25 yields exactly one arc starting at -90 degrees, that is
 * twelve o'clock since Canvas angles start at three o'clock and run clockwise, sweeping 90 degrees
 * in color #FF9500.
 */
package com.renreria.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.renreria.views.view.ValueProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ValueProgressViewTest {
    @Test
    public void valueIsDrawnAsAnArcFromTwelveOClock() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ValueProgressView view = new ValueProgressView(activity, null);
        // A value of 25 is expected to become a quarter turn, 90 of 360 degrees.
        view.setValue(25);
        // Exact 100 by 100 measure and layout give the view a size to draw in.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);

        List<float[]> arcs = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(float left, float top, float right, float bottom, float startAngle,
                                float sweepAngle, boolean useCenter, Paint paint) {
                arcs.add(new float[]{startAngle, sweepAngle});
                colors.add(paint.getColor());
            }
        };
        view.draw(canvas);

        // Only one drawArc call may happen, so no other arc is drawn through drawArc.
        assertEquals(1, arcs.size());
        assertEquals(-90f, arcs.get(0)[0], 0f);
        assertEquals(90f, arcs.get(0)[1], 0.001f);
        assertEquals(Color.parseColor("#FF9500"), (int) colors.get(0));
    }
}
