/*
 * Drives StopWatchFragment on Robolectric's paused main looper: each test adds the fragment to a
 * bare FragmentActivity, clicks its buttons and advances looper time, then reads the time text,
 * the button visibility and the lap rows. The fixture holds the fragment and its binding, set
 * before each test; times are parsed from text and compared within a window because only looper
 * time moves the clock.
 */
package stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renreria.alarmclock.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StopWatchFragmentTest {
    private StopWatchFragment fragment;
    private StopWatchBinding b;

    @Before
    public void openStopwatch() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new StopWatchFragment();
        // commitNow attaches the fragment at once; idle(0) then runs the posted main-thread work
        // so the binding exists before it is read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(0);
        b = fragment.binding;
    }

    private static void idle(long millis) {
        // idleFor moves the main looper clock on by millis and runs every task due in that span,
        // which is how the stopwatch advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void click(View v) {
        v.performClick();
        // The idle runs whatever the click posted, so the next assertion sees the updated views.
        idle(0);
    }

    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    // "mm:ss.cc" in milliseconds.
    private static long millis(CharSequence text) {
        // Fields sit at fixed places 0-2, 3-5 and 6-8, so minutes must be two digits; "01:02.34"
        // gives 1*60000 + 2*1000 + 34*10 = 62340.
        String s = text.toString();
        return Long.parseLong(s.substring(0, 2)) * 60000 + Long.parseLong(s.substring(3, 5)) * 1000
                + Long.parseLong(s.substring(6, 8)) * 10;
    }

    // The views clicks and redraws move the clock on a few milliseconds.
    private static void assertAbout(long expected, CharSequence text) {
        long actual = millis(text);
        // Exact lower bound, up to 99 ms over, so 1500 accepts "00:01.50" to "00:01.59".
        assertTrue(text + " for " + expected, actual >= expected && actual < expected + 100);
    }

    private TextView lapText(int position, int id) {
        RecyclerView list = b.getRvLaps();
        // Measure and layout make the RecyclerView bind its rows; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void startRunsTheTimeAndShowsLapAndStop() {
        assertEquals("00:00.00", b.getTvTime().getText().toString());
        click(b.getBtnStart());
        idle(1500);
        assertAbout(1500, b.getTvTime().getText());
        // While running, Lap must be shown and enabled and Stop shown, with Start and Reset
        // hidden.
        assertTrue(shown(b.getBtnLap()) && b.getBtnLap().isEnabled() && shown(b.getBtnStop()));
        assertFalse(shown(b.getBtnStart()) || shown(b.getBtnReset()));
    }

    @Test
    public void lapAddsRowsNewestFirst() {
        click(b.getBtnStart());
        idle(2000);
        // Laps at 2000 and 5000 ms: row 0 is the newest, Lap 2 with 3000 lap and 5000 total; row 1
        // is Lap 1, whose lap and total are equal as it is the first.
        click(b.getBtnLap());
        idle(3000);
        click(b.getBtnLap());
        assertEquals(2, b.getRvLaps().getAdapter().getItemCount());
        assertEquals("Lap 2", lapText(0, R.id.tv_lap_name).getText().toString());
        assertAbout(3000, lapText(0, R.id.tv_lap_time).getText());
        assertAbout(5000, lapText(0, R.id.tv_total_time).getText());
        assertEquals("Lap 1", lapText(1, R.id.tv_lap_name).getText().toString());
        assertAbout(2000, lapText(1, R.id.tv_lap_time).getText());
        assertEquals(lapText(1, R.id.tv_lap_time).getText(), lapText(1, R.id.tv_total_time).getText());
    }

    @Test
    public void stopPausesAndStartResumes() {
        click(b.getBtnStart());
        idle(1000);
        click(b.getBtnStop());
        String stopped = b.getTvTime().getText().toString();
        assertAbout(1000, stopped);
        // Five more seconds while stopped must leave the text unchanged.
        idle(5000);
        assertEquals(stopped, b.getTvTime().getText().toString());
        assertTrue(shown(b.getBtnReset()) && shown(b.getBtnStart()));
        assertFalse(shown(b.getBtnLap()) || shown(b.getBtnStop()));
        click(b.getBtnStart());
        idle(1000);
        // Resuming counts on from the stopped value, not from zero.
        assertAbout(millis(stopped) + 1000, b.getTvTime().getText());
    }

    @Test
    public void resetClearsTimeAndLaps() {
        click(b.getBtnStart());
        idle(1000);
        click(b.getBtnLap());
        click(b.getBtnStop());
        click(b.getBtnReset());
        assertEquals("00:00.00", b.getTvTime().getText().toString());
        assertEquals(0, b.getRvLaps().getAdapter().getItemCount());
        // After reset Lap stays visible but disabled, Start is shown, and Reset and Stop are
        // hidden.
        assertTrue(shown(b.getBtnLap()) && !b.getBtnLap().isEnabled() && shown(b.getBtnStart()));
        assertFalse(shown(b.getBtnReset()) || shown(b.getBtnStop()));
    }
}
