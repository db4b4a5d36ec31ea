/*
 * Covers what happens once an alarm has fired. This includes the alert screen opened from the
 * notification's content intent and its 30-minute timeout that posts a missed-alarm notice. It
 * also covers stopping a repeating alarm, falling back to the default ringtone with the volume
 * restored, and re-arming alarms after boot. AlarmTestBase's ring fires each alarm, and the alert
 * screen's views are read through its binding.
 */
package com.renreria.alarmclock.alarm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Looper
import android.view.View
import com.renreria.alarmclock.alarm.model.Alarm
import com.renreria.alarmclock.strong_alert.StrongAlertActivity
import com.renreria.alarmclock.timer.TimerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AlarmAlertTest : AlarmTestBase() {
    /**
     * With snooze on, the alert offers Snooze and Stop. If 30 minutes of looper time pass with no
     * tap, the activity finishes and a notice appears on the missed-alarm channel under the
     * alarm's id.
     */
    @Test
    fun alertScreenRingsAndAfterThirtyMinutesPostsTheMissedAlarmNotice() {
        val alarm = insert(Alarm(timeInMinutes = nowMinutes(), days = -1, label = "Wake up", soundUri = "silent", snooze = true))
        val notification = ring(alarm)
        // Clearing the ringing notification first means getNotification(alarm.id) below can only
        // find the missed-alarm notice.
        app.getSystemService(NotificationManager::class.java).cancelAll()

        val activity = Robolectric.buildActivity(StrongAlertActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        idleUntil { activity.binding.label.text.toString() == "Wake up" }
        assertEquals("Snooze", activity.binding.firstButton.text.toString())
        assertEquals("Stop", activity.binding.secondButton.text.toString())
        assertEquals(View.VISIBLE, activity.binding.secondButton.visibility)

        // idleFor advances the looper clock and runs delayed work due within 30 minutes without
        // any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))

        val missed = notifications.getNotification(alarm.id)
        assertEquals("alarm_missing_notification_channel", missed.channelId)
        // The time is formatted as HH:MM. For timeInMinutes 425, 425 / 60 = 7 and 425 % 60 = 5, so
        // the text reads "You missed an alarm at 07:05".
        assertEquals("You missed an alarm at " + String.format("%02d:%02d", alarm.timeInMinutes / 60, alarm.timeInMinutes % 60),
            missed.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun stopOnTheAlertScreenFinishesAndRearmsARepeatingAlarm() {
        // days 127 sets all seven day bits. With snooze off, the second button is gone and the
        // first one stops the alarm. The re-armed trigger falls 23 to 24 hours ahead, which is the
        // same minute tomorrow.
        val alarm = insert(Alarm(timeInMinutes = nowMinutes(), days = 127, soundUri = "silent", snooze = false))
        val notification = ring(alarm)
        val activity = Robolectric.buildActivity(StrongAlertActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        idleUntil { activity.binding.firstButton.hasOnClickListeners() }
        assertEquals(View.GONE, activity.binding.secondButton.visibility)

        activity.binding.firstButton.performClick()

        assertTrue(activity.isFinishing)
        assertTrue(secondsUntil(shadowOf(alarmManager).peekNextScheduledAlarm()) in (23 * 3600L)..(24 * 3600L))
    }

    @Test
    fun aSoundThatCannotBeOpenedFallsBackToTheDefaultAndStopGivesBackTheAudioFocus() {
        // The alarm's sound URI has no registered media, while the default alarm URI is given a
        // 1000 ms entry, so only the fallback can play. The stream is set to 5 beforehand so the
        // check after Stop shows it was put back.
        val alarm = insert(Alarm(timeInMinutes = nowMinutes(), days = -1, soundUri = "content://media/internal/audio/media/404", snooze = false))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), ShadowMediaPlayer.MediaInfo(1000, 0))
        val audio = app.getSystemService(AudioManager::class.java)
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0)
        val notification = ring(alarm)
        val activity = Robolectric.buildActivity(StrongAlertActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        // The volume fade, which starts the alarm stream at 1, runs only once a sound plays.
        idleUntil { audio.getStreamVolume(AudioManager.STREAM_ALARM) == 1 }

        activity.binding.firstButton.performClick()

        assertTrue(activity.isFinishing)
        // Stop has to abandon audio focus with the activity as the listener and bring the alarm
        // stream back from the fade's 1 to 5.
        assertEquals(activity, shadowOf(audio).lastAbandonedAudioFocusListener)
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_ALARM))
    }

    /**
     * Boot queues ACTION_RESCHEDULE_ALARMS for AlarmService and then starts TimerService. Running
     * the reschedule arms only the enabled weekly alarm, not the minute-0 alarm with days -1 or
     * the disabled one.
     */
    @Test
    fun bootRearmsEnabledAlarmsAndStartsTheTimerService() {
        insert(Alarm(timeInMinutes = 0, days = -1))
        insert(Alarm(timeInMinutes = nowMinutes(), days = -2, isEnabled = false))
        val weekly = insert(Alarm(timeInMinutes = nowMinutes(), days = 127))

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()

        val reschedule = shadowOf(app).nextStartedService
        assertEquals("ACTION_RESCHEDULE_ALARMS", reschedule.action)
        assertEquals(TimerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The broadcast only queues the service start, so the test builds AlarmService with that
        // intent itself to run the rescheduling.
        Robolectric.buildService(AlarmService::class.java, reschedule).create().startCommand(0, 1)
        idleUntil { shadowOf(alarmManager).scheduledAlarms.isNotEmpty() }
        val armed = shadowOf(alarmManager).scheduledAlarms.map { shadowOf(it.operation).savedIntent.getIntExtra("alarm_id", -1) }
        assertEquals(listOf(weekly.id), armed)
    }
}
