/*
 * Shared setup for the alarm tests. Each test starts with an empty database, no cached
 * AlarmRepository and exact alarms allowed, and all of these are undone again afterwards. ring
 * arms an alarm through a new repository and hands the PendingIntent AlarmManager would fire to
 * AlarmService. It then waits for the notification posted under the alarm's id.
 */
package com.renreria.alarmclock.alarm

import alarm.repository.AlarmRepository
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Looper
import com.renreria.alarmclock.alarm.model.Alarm
import com.renreria.alarmclock.common.data.ClockDatabase
import com.renreria.alarmclock.common.data.resetClockDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.Calendar

/** Setup shared by the ringing and alert tests: a fresh database, arming and firing an alarm. */
abstract class AlarmTestBase {
    protected val app: Application = RuntimeEnvironment.getApplication()
    /**
     * These are getters rather than stored values, so each read gets the current system service
     * and the database instance created after the reset.
     */
    protected val alarmManager get() = app.getSystemService(AlarmManager::class.java)
    protected val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    protected val dao get() = ClockDatabase.getInstance(app).alarmDao

    @Before
    fun setUp() {
        resetClockDatabase()
        AlarmRepository.instance = null
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @After
    fun tearDown() {
        resetClockDatabase()
        AlarmRepository.instance = null
    }

    protected fun nowMinutes(): Int = Calendar.getInstance().run { get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE) }

    /**
     * Returns a copy carrying the row id the DAO assigned, so later lookups and notification ids
     * match.
     */
    protected fun insert(alarm: Alarm): Alarm = runBlocking { alarm.copy(id = dao.insert(alarm).toInt()) }

    protected fun stored(id: Int): Alarm? = runBlocking { dao.getAlarmById(id) }

    /**
     * Polls up to 6000 times, about a minute. Each round runs the main looper and then sleeps 10
     * ms so background work can finish.
     */
    protected fun idleUntil(check: () -> Boolean) {
        repeat(6000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    protected fun startService(pendingIntent: PendingIntent) {
        Robolectric.buildService(AlarmService::class.java, shadowOf(pendingIntent).savedIntent).create().startCommand(0, 1)
    }

    /** Arms the alarm as saving does and lets AlarmManager fire it; returns the notification. */
    protected fun ring(alarm: Alarm): Notification {
        AlarmRepository(app).scheduleNextAlarm(alarm)
        // nextScheduledAlarm takes the alarm out of the shadow queue, so later checks see only
        // alarms armed after firing.
        startService(shadowOf(alarmManager).nextScheduledAlarm!!.operation!!)
        idleUntil { notifications.getNotification(alarm.id) != null }
        return notifications.getNotification(alarm.id)
    }

    /**
     * Whole seconds from now to the trigger, truncated. A null schedule throws.
     */
    protected fun secondsUntil(scheduled: ShadowAlarmManager.ScheduledAlarm?) =
        (scheduled!!.triggerAtTime - System.currentTimeMillis()) / 1000
}
