/*
 * Builds a version-2 clock-db file by hand, with an alarm table that has no snooze column and
 * holds one row. It then opens the file through ClockDatabase so Room migrates it, and checks that
 * the old row reads back with snooze on and its other values kept.
 */
package com.renreria.alarmclock.common.data

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    @Before
    @After
    fun reset() = resetClockDatabase()

    @Test
    fun version2AlarmsGetSnoozeOn() = runBlocking<Unit> {
        val context = RuntimeEnvironment.getApplication()
        val file = context.getDatabasePath("clock-db")
        // The databases directory may not exist yet in a fresh Robolectric app, and
        // openOrCreateDatabase does not create parent directories.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `world_clock` (`timezone_id` TEXT NOT NULL, `name` TEXT NOT NULL, `country` TEXT NOT NULL, `order` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, PRIMARY KEY(`timezone_id`))")
            db.execSQL("CREATE TABLE `timers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seconds` INTEGER NOT NULL, `state` TEXT NOT NULL, `vibrate` INTEGER NOT NULL, `soundUri` TEXT NOT NULL, `soundTitle` TEXT NOT NULL, `label` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `channelId` TEXT, `oneShot` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE `alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeInMinutes` INTEGER NOT NULL, `days` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `vibrate` INTEGER NOT NULL, `soundTitle` TEXT NOT NULL, `soundUri` TEXT NOT NULL, `label` TEXT NOT NULL, `oneShot` INTEGER NOT NULL)")
            db.execSQL("INSERT INTO `alarm` VALUES (5, 480, 31, 1, 0, 'Bell', 'content://bell', 'Work', 0)")
            // Written to SQLite's user_version, which Room reads to choose its migrations; use
            // then closes this connection before Room opens the same file.
            db.version = 2
        }

        val alarm = ClockDatabase.getInstance(context).alarmDao.getAlarmById(5)!!
        assertEquals(true, alarm.snooze)
        assertEquals(480, alarm.timeInMinutes)
        assertEquals("Work", alarm.label)
    }
}
