/*
 * Gives the app one Room database file named clock-db, which exposes the alarm, timer and world
 * clock DAOs. getInstance builds it lazily on the first call, using the application context so
 * that a passed activity is not held. It registers the migration from schema version 2 to 3, which
 * adds the snooze column.
 */
package com.renreria.alarmclock.common.data

import alarm.repository.AlarmDao
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.timer.data.TimerDao
import worldclockdata.WorldClockDao

abstract class ClockDatabase : RoomDatabase() {
    abstract val alarmDao: AlarmDao
    abstract val timerDao: TimerDao
    abstract val worldClockDao: WorldClockDao

    companion object {
        /**
         * Volatile, so the instance written under the lock is visible to every thread that reads
         * it later.
         */
        @Volatile
        private var INSTANCE: ClockDatabase? = null

        fun getInstance(context: Context): ClockDatabase {
            // One lock, so that two first calls at once build one database.
            synchronized(this) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        ClockDatabase::class.java,
                        "clock-db"
                    ).addMigrations(MIGRATION_2_3).build()
                }
                // The value cannot be null here, because it was either just built or set by an
                // earlier call under the same lock.
                return INSTANCE!!
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // NOT NULL needs a DEFAULT so that rows already in the table get a value, and each
                // existing alarm gets snooze 1.
                db.execSQL("ALTER TABLE alarm ADD COLUMN snooze INTEGER NOT NULL DEFAULT 1")
            }
        }
    }
}
