/*
 * Each instance is bound to one tab index when it is built. invoke ignores the item and position
 * it receives and swaps the fragment chosen by that index into the activity's main frame.
 */
package clock;

import androidx.fragment.app.Fragment;

import com.renreria.alarmclock.ClockActivity;
import com.renreria.alarmclock.R;

import about.AboutFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import stopwatch.StopWatchFragment;
import worldclock.ui.WorldClockFragment;

/**
 * A bottom tab's selection: puts the tab's fragment in main_frame in place of the shown one.
 * 0 world clock, 1 alarms, 2 stopwatch, 3 timers, 4 about.
 */
public final class TabSwitchListener implements Function2 {
    public final ClockActivity activity;
    public final int index;

    public TabSwitchListener(ClockActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke(Object item, Object position) {
        Class<? extends Fragment> fragment;
        // Index 0, and any index outside 1 to 4, falls through to the world clock, so an
        // unexpected index still shows a screen.
        switch (this.index) {
            case 1:
                fragment = app.alarm.coroutines.AlarmsFragment.class;
                break;
            case 2:
                fragment = StopWatchFragment.class;
                break;
            case 3:
                fragment = app.timer.ui.TimerFragment.class;
                break;
            case 4:
                fragment = AboutFragment.class;
                break;
            default:
                fragment = WorldClockFragment.class;
                break;
        }
        // replace removes whatever fragment is in main_frame and creates the new one from its
        // class with no arguments. commit schedules the transaction instead of running it at once.
        this.activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame, fragment, null)
                .commit();
        return Unit.INSTANCE;
    }
}
