/*
 * Drives ClockActivity under Robolectric the way a phone would. Each launch starts the splash
 * screen with a launcher intent and then builds the activity the splash hands over to. The tests
 * cover the tabs, launch counting, dismissing an alarm, ringtone picker results, the rate dialog,
 * the notification permission request and the About screen. State sits in the database, the
 * AlarmRepository singleton and the "clock-preference" preferences. Within one test the
 * preferences carry over from launch to launch, and the counting and tab-restore checks rely on
 * that.
 */
package com.renreria.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renreria.alarmclock.alarm.AlarmService;
import com.renreria.alarmclock.common.data.DatabaseResetKt;
import com.renreria.alarmclock.timer.TimerService;
import com.renreria.views.view.BottomNavView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import about.AboutFragment;
import alarm.repository.AlarmRepository;
import worldclock.ui.WorldClockFragment;

@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {
    private Application app;

    /**
     * Runs both before and after each test. It empties the clock database and drops the
     * AlarmRepository singleton, so no alarms or repository left by another test are seen.
     */
    @Before
    @After
    public void reset() {
        DatabaseResetKt.resetClockDatabase();
        AlarmRepository.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The preference file whose counters, saved tab and sound choices the tests read and seed
     * directly.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("clock-preference", Context.MODE_PRIVATE);
    }

    /** Starts the app as the launcher does and follows the splash's hand-over. */
    private ActivityController<ClockActivity> launch(Intent extras) {
        // Any extras are copied onto the launcher intent. They reach ClockActivity only if the
        // splash passes them on in the intent it starts.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        if (extras != null) {
            launcher.putExtras(extras);
        }
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // The splash must finish and start ClockActivity. Its started intent is reused as is, so
        // ClockActivity sees exactly what the splash sent.
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ClockActivity> clock = Robolectric.buildActivity(ClockActivity.class, next).setup();
        // Idling the main looper runs posted work, such as fragment transactions, before the
        // caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return clock;
    }

    /**
     * The fragment currently held in the main frame, which is the selected tab's screen.
     */
    private static Fragment shown(ClockActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    /**
     * The tab is the child's position in the bottom bar: 0 is World Clock and 4 is About, as the
     * titles check shows. The looper is idled so the switch completes.
     */
    private static void tap(ClockActivity activity, int tab) {
        ((ViewGroup) activity.findViewById(R.id.bottom_nav)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One launch shows the five tabs in order with World Clock selected, sets time_open_app to 1
     * and starts TimerService. A second launch raises the count to 2.
     */
    @Test
    public void startShowsFiveTabsCountsLaunchesAndStartsTimerService() {
        ClockActivity activity = launch(null).get();
        BottomNavView nav = activity.findViewById(R.id.bottom_nav);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < nav.getChildCount(); i++) {
            titles.add(((TextView) nav.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("World Clock", "Alarms", "Stopwatch", "Timers", "About"), titles);
        assertEquals(0, nav.getSelectedIndex());
        assertTrue(shown(activity) instanceof WorldClockFragment);
        assertEquals(1, prefs().getInt("time_open_app", 0));
        // getNextStartedService takes the earliest queued start, so TimerService has to be the
        // first service this launch starts.
        assertEquals(TimerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        launch(null);
        assertEquals(2, prefs().getInt("time_open_app", 0));
    }

    /**
     * The selected tab is stored under preference_current_nav and restored on the next launch. A
     * tab_extra of 0 overrides the saved About tab, and the out-of-range value 7 also ends on
     * World Clock.
     */
    @Test
    public void tabsSwitchAreSavedAndRestoredAndTheIntentWins() {
        ActivityController<ClockActivity> controller = launch(null);
        tap(controller.get(), 4);
        assertTrue(shown(controller.get()) instanceof AboutFragment);
        tap(controller.get(), 0);
        assertTrue(shown(controller.get()) instanceof WorldClockFragment);
        tap(controller.get(), 4);
        // The saved tab is checked after pause, the point at which the value is expected to be
        // written.
        controller.pause();
        assertEquals(4, prefs().getInt("preference_current_nav", -1));

        ClockActivity restored = launch(null).get();
        assertEquals(4, ((BottomNavView) restored.findViewById(R.id.bottom_nav)).getSelectedIndex());
        assertTrue(shown(restored) instanceof AboutFragment);

        ClockActivity linked = launch(new Intent().putExtra("tab_extra", 0)).get();
        assertTrue(shown(linked) instanceof WorldClockFragment);

        ClockActivity outOfRange = launch(new Intent().putExtra("tab_extra", 7)).get();
        assertTrue(shown(outOfRange) instanceof WorldClockFragment);
    }

    /**
     * A dismiss_alarm_id of 5 has to produce an ACTION_DISABLE_ALARM start of AlarmService
     * carrying alarm_id 5. The extra is also removed from the activity's intent, so it is not
     * acted on a second time.
     */
    @Test
    public void dismissAlarmIdDisablesThatAlarmOnce() {
        ClockActivity activity = launch(new Intent().putExtra("dismiss_alarm_id", 5)).get();
        Intent disable = null;
        // Drains the whole queue of started services and keeps the last AlarmService start, since
        // other services such as TimerService are queued as well.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null;
                started = shadowOf(app).getNextStartedService()) {
            if (AlarmService.class.getName().equals(started.getComponent().getClassName())) {
                disable = started;
            }
        }
        assertNotNull(disable);
        assertEquals("ACTION_DISABLE_ALARM", disable.getAction());
        assertEquals(5, disable.getIntExtra("alarm_id", -1));
        assertFalse(activity.getIntent().hasExtra("dismiss_alarm_id"));
    }

    /**
     * Request code 1001 is the alarm sound pick and 1002 the timer sound pick. A cancelled result
     * stores and broadcasts nothing. An OK result stores the URI string under default_alarm_sound
     * or default_timer_sound and sends a local broadcast. The alarm broadcast carries the Uri as a
     * parcelable, and the timer broadcast carries it as a string.
     */
    @Test
    public void ringtonePicksAreStoredAndBroadcast() {
        ClockActivity activity = launch(null).get();
        List<Intent> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        IntentFilter filter = new IntentFilter("action_alarm_sound_picked");
        filter.addAction("action_timer_sound_picked");
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filter);
        Uri bell = Uri.parse("content://media/bell");
        Intent data = new Intent().putExtra("android.intent.extra.ringtone.PICKED_URI", bell);

        activity.onActivityResult(1001, Activity.RESULT_CANCELED, data);
        assertNull(prefs().getString("default_alarm_sound", null));
        assertTrue(received.isEmpty());

        activity.onActivityResult(1001, Activity.RESULT_OK, data);
        activity.onActivityResult(1002, Activity.RESULT_OK, data);
        // LocalBroadcastManager delivers through the main looper, so the receiver sees nothing
        // until the looper is idled.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(bell.toString(), prefs().getString("default_alarm_sound", null));
        assertEquals(bell.toString(), prefs().getString("default_timer_sound", null));
        assertEquals("action_alarm_sound_picked", received.get(0).getAction());
        assertEquals(bell, received.get(0).getParcelableExtra("android.intent.extra.ringtone.PICKED_URI"));
        assertEquals("action_timer_sound_picked", received.get(1).getAction());
        assertEquals(bell.toString(), received.get(1).getStringExtra("android.intent.extra.ringtone.PICKED_URI"));
    }

    /**
     * Back finishes at once on an early launch. After seeding time_open_app with 10, the next
     * launch counts 11, and back shows the rate dialog instead of finishing. Cancel then closes
     * the dialog and finishes. Once a rating has been sent, back finishes directly again.
     */
    @Test
    public void backOffersTheRateDialogAfterTenLaunchesUntilRated() {
        ClockActivity early = launch(null).get();
        early.onBackPressed();
        assertTrue(early.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        // apply() updates the in-memory preferences at once, so the next launch already reads 10.
        prefs().edit().putInt("time_open_app", 10).apply();
        ClockActivity cancelled = launch(null).get();
        cancelled.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(cancelled.isFinishing());
        dialog.findViewById(R.id.cancel_button).performClick();
        assertTrue(cancelled.isFinishing());
        assertFalse(dialog.isShowing());

        // A rating of 3 sends feedback through ACTION_SENDTO and sets rate_this_app. The flag is
        // cleared below so the dialog can be reached again.
        ClockActivity low = launch(null).get();
        low.onBackPressed();
        Dialog lowDialog = ShadowDialog.getLatestDialog();
        ((RatingBar) lowDialog.findViewById(R.id.content)).setRating(3);
        lowDialog.findViewById(R.id.feedback_button).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(low).getNextStartedActivity().getAction());
        assertTrue(prefs().getBoolean("rate_this_app", false));

        prefs().edit().putBoolean("rate_this_app", false).apply();
        // A rating of 5 opens a market: URI with ACTION_VIEW. The final launch finishing without a
        // dialog shows that this path also counts as rated.
        ClockActivity high = launch(null).get();
        high.onBackPressed();
        Dialog highDialog = ShadowDialog.getLatestDialog();
        ((RatingBar) highDialog.findViewById(R.id.content)).setRating(5);
        highDialog.findViewById(R.id.feedback_button).performClick();
        Intent store = shadowOf(high).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());

        ClockActivity rated = launch(null).get();
        rated.onBackPressed();
        assertTrue(rated.isFinishing());
    }

    /**
     * Without the permission, a launch requests POST_NOTIFICATIONS with request code 999. Once the
     * permission is granted, a new activity requests nothing.
     */
    @Test
    public void notificationPermissionIsRequested() {
        ClockActivity activity = launch(null).get();
        assertEquals(999, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(List.of("android.permission.POST_NOTIFICATIONS"),
                List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ClockActivity granted = launch(null).get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    /**
     * Tapping tab 4 shows the app's name and version text.
     */
    @Test
    public void aboutShowsNameAndVersion() {
        ClockActivity activity = launch(null).get();
        tap(activity, 4);
        assertEquals("Alarm Clock", ((TextView) activity.findViewById(R.id.about_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.about_version)).getText().toString());
    }
}
