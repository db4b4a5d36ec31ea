/*
 * Covers arming and firing alarms through AlarmRepository and AlarmService. It checks where the
 * next AlarmManager alarm clock lands for a chosen weekday, the ringing notification's actions and
 * channel, and what the Dismiss, Snooze and disable actions do. Each alarm is set to the current
 * minute and fired through AlarmTestBase.
 */
package com.renreria.alarmclock.alarm

import alarm.repository.AlarmRepository
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renreria.alarmclock.alarm.model.Alarm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlarmRingingTest : AlarmTestBase() {
    @Test
    fun armingSetsAnAlarmClockOnTheNextSelectedDayAndDisablingCancelsIt() {
        // The day bit is (DAY_OF_WEEK + 5) % 7, which maps Monday (2) to bit 0 and Sunday (1) to
        // bit 6. For a Thursday two days ahead, (5 + 5) % 7 = 3, so days is 8, and the trigger is
        // 47 to 48 hours away.
        val inTwoDays = Calendar.getInstance().apply { add(Calendar.DATE, 2) }.get(Calendar.DAY_OF_WEEK)
        val alarm = insert(Alarm(timeInMinutes = nowMinutes(), days = 1 shl ((inTwoDays + 5) % 7)))
        val repository = AlarmRepository(app)

        repository.scheduleNextAlarm(alarm)

        val scheduled = shadowOf(alarmManager).peekNextScheduledAlarm()
        assertTrue(secondsUntil(scheduled) in (47 * 3600L)..(48 * 3600L))
        // The alarm clock's show intent opens ClockActivity, and cancelAlarm leaves nothing
        // scheduled.
        assertEquals("com.renreria.alarmclock.ClockActivity", shadowOf(scheduled!!.showIntent).savedIntent.component!!.className)
        repository.cancelAlarm(alarm)
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm())
    }

    /**
     * A snoozable repeating alarm shows Dismiss and Snooze, and its channel is named after the
     * label. Firing re-arms it for the same minute tomorrow.
     */
    @Test
    fun onTimePostsTheNotificationAndArmsARepeatingAlarmForTheNextDay() {
        val alarm = insert(Alarm(timeInMinutes = nowMinutes(), days = 127, label = "Wake up", snooze = true))

        val notification = ring(alarm)

        assertEquals(listOf("Dismiss", "Snooze"), notification.actions.map { it.title.toString() })
        assertEquals("Wake up", notifications.notificationChannels.single { it.id == notification.channelId }.name)
        assertTrue(secondsUntil(shadowOf(alarmManager).peekNextScheduledAlarm()) in (23 * 3600L)..(24 * 3600L))
    }

    /**
     * A one-shot alarm with snooze off offers only Dismiss. Running that action removes the
     * notification, broadcasts DISABLE_ALARM_ACTION locally with the alarm id, and stores the
     * alarm as disabled.
     */
    @Test
    fun dismissHidesTheNotificationAndSwitchesAOneShotAlarmOff() {
        val alarm = insert(Alarm(timeInMinutes = nowMinutes(), days = -1, snooze = false))
        val disabled = mutableListOf<Int>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                disabled += intent.getIntExtra("alarm_id", -1)
            }
        }, IntentFilter("DISABLE_ALARM_ACTION"))
        val notification = ring(alarm)
        assertEquals(listOf("Dismiss"), notification.actions.map { it.title.toString() })

        startService(notification.actions[0].actionIntent)

        idleUntil { disabled == listOf(alarm.id) }
        assertNull(notifications.getNotification(alarm.id))
        assertFalse(stored(alarm.id)!!.isEnabled)
    }

    @Test
    fun snoozeHidesTheNotificationAndArmsTheAlarmNineMinutesLater() {
        val alarm = insert(Alarm(timeInMinutes = nowMinutes(), days = -1, snooze = true))
        val notification = ring(alarm)

        startService(notification.actions[1].actionIntent)

        idleUntil { shadowOf(alarmManager).peekNextScheduledAlarm() != null }
        assertNull(notifications.getNotification(alarm.id))
        // The range 530 to 540 seconds is nine minutes (540 s), less up to ten seconds of elapsed
        // test time.
        assertTrue(secondsUntil(shadowOf(alarmManager).peekNextScheduledAlarm()) in 530L..540L)
    }

    /**
     * Starting AlarmService directly with ACTION_DISABLE_ALARM and an alarm_id turns that stored
     * alarm off. The test waits until the database shows the change.
     */
    @Test
    fun disableActionSwitchesTheAlarmOff() {
        val alarm = insert(Alarm(timeInMinutes = nowMinutes(), days = -1))
        val intent = Intent(app, AlarmService::class.java).setAction("ACTION_DISABLE_ALARM").putExtra("alarm_id", alarm.id)

        Robolectric.buildService(AlarmService::class.java, intent).create().startCommand(0, 1)

        idleUntil { stored(alarm.id)?.isEnabled == false }
    }
}
