/*
 * Checks with Robolectric that BottomNavView makes one TextView child per BottomNavItem, in list
 * order, marks a tapped child selected with the second of its colors, and calls that item's
 * callback with its title and index, only once for repeated taps unless multiple clicks are
 * allowed.
 */
package com.renreria.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.renreria.views.view.BottomNavView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bottomnav.BottomNavItem;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class BottomNavViewTest {
    @Test
    public void tappingAnItemSelectsItOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomNavView nav = new BottomNavView(activity, null);
        activity.setContentView(nav);
        List<String> calls = new ArrayList<>();
        List<BottomNavItem> items = new ArrayList<>();
        for (String title : Arrays.asList("World", "Alarms", "Timers")) {
            // Each callback records title plus index, so a tap on the third item adds "Timers2".
            items.add(new BottomNavItem(title, new ColorDrawable(), (item, index) -> {
                calls.add(item.getTitle() + index);
                return Unit.INSTANCE;
            }));
        }
        nav.setListItems(items);
        assertEquals(3, nav.getChildCount());
        assertEquals("Alarms", ((TextView) nav.getChildAt(1)).getText().toString());

        // Tapping index 2 must select that child, leave child 0 unselected and call back once.
        nav.getChildAt(2).performClick();
        TextView selected = (TextView) nav.getChildAt(2);
        assertTrue(selected.isSelected());
        assertFalse(nav.getChildAt(0).isSelected());
        assertEquals(nav.getColors()[1], selected.getCurrentTextColor());
        assertEquals(List.of("Timers2"), calls);

        // A second tap on the already selected item must not call back again; after
        // setAllowClickMultiTime(true) the same tap adds another "Timers2".
        nav.getChildAt(2).performClick();
        assertEquals(1, calls.size());
        nav.setAllowClickMultiTime(true);
        nav.getChildAt(2).performClick();
        assertEquals(List.of("Timers2", "Timers2"), calls);
    }
}
