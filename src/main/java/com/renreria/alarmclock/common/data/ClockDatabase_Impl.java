/*
 * Implements the Room database behind three tables: world_clock, timers and alarm.
 * createOpenHelper plugs a version-3 delegate into the open helper. On first creation the delegate
 * builds the tables and records the identity hash. On open or migration it checks each table's
 * live schema against the expected columns, and it forwards create, open and destructive-migration
 * events to registered callbacks. Each DAO getter lazily builds one instance that all callers
 * share, using double-checked locking on the database object. clearAllTables empties every table
 * inside one transaction, then checkpoints and vacuums the file.
 */
package com.renreria.alarmclock.common.data;

import android.content.Context;

import alarm.repository.AlarmDao;
import alarm.repository.AlarmDao_Impl;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import roomutils.TableColumn;
import roomutils.TableSchema;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.WorldClockDao_Impl;

import app.timer.data.TimerDao;

import storage.TimerDatabaseHolder;

import worldclockdata.WorldClockDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.room.util.DBUtil;

public final class ClockDatabase_Impl extends ClockDatabase {
    /**
     * Volatile, so a DAO published inside the synchronized block is seen fully built by threads
     * that take the unlocked fast path in the getters.
     */
    private volatile AlarmDao _alarmDao;
    private volatile TimerDao _timerDao;
    private volatile WorldClockDao _worldClockDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes and VACUUM block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or, if one
            // fails, none are.
            super.beginTransaction();
            db.execSQL("DELETE FROM `world_clock`");
            db.execSQL("DELETE FROM `timers`");
            db.execSQL("DELETE FROM `alarm`");
            super.setTransactionSuccessful();
        } finally {
            // Running in finally closes the transaction even when a delete throws. If
            // setTransactionSuccessful was not reached, the deletes roll back.
            super.endTransaction();
            // The full WAL checkpoint moves committed pages into the main file, and VACUUM then
            // shrinks it. VACUUM is skipped while an outer transaction is still open, because
            // SQLite cannot vacuum inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Registers the three tables for change tracking. The two empty maps mean there are no
        // shadow tables and no views to map.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "world_clock", "timers", "alarm");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's version, 3, is compared with the stored schema version to decide between
        // creation and migration. The two hash strings passed after the delegate let the helper
        // recognise a matching existing schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Keyed by timezone_id, so each zone has at most one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `world_clock` (`timezone_id` TEXT NOT NULL, `name` TEXT NOT NULL, `country` TEXT NOT NULL, `order` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, PRIMARY KEY(`timezone_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `timers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seconds` INTEGER NOT NULL, `state` TEXT NOT NULL, `vibrate` INTEGER NOT NULL, `soundUri` TEXT NOT NULL, `soundTitle` TEXT NOT NULL, `label` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `channelId` TEXT, `oneShot` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeInMinutes` INTEGER NOT NULL, `days` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `vibrate` INTEGER NOT NULL, `soundTitle` TEXT NOT NULL, `soundUri` TEXT NOT NULL, `label` TEXT NOT NULL, `oneShot` INTEGER NOT NULL, `snooze` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash under the fixed row id 42. Later opens read it back and
                // compare it with the hash given to RoomOpenHelper, so a schema change made
                // without a version change is detected.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'acb811323270ff4cbc18d4eb14b84832')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used by destructive migrations: the tables are dropped first, then each callback
                // is told through onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `world_clock`");
                db.execSQL("DROP TABLE IF EXISTS `timers`");
                db.execSQL("DROP TABLE IF EXISTS `alarm`");
                List list = ClockDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                List list = ClockDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The open database is stored and the invalidation tracker initialised before user
                // callbacks run, so callbacks that query or observe tables find tracking already
                // in place.
                ClockDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                ClockDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = ClockDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any full-text-search sync triggers before migration steps run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each expected table is described by its columns plus empty foreign-key and index
                // sets, then compared with the schema read from the live database. The first
                // mismatch returns a failure naming the entity with the expected and found
                // schemas, and any later tables are not checked.
                HashMap hashMap = new HashMap(5);
                // The third argument is true where the CREATE statement says NOT NULL, and the
                // fourth is 1 for the primary-key column and 0 otherwise. For example, timezone_id
                // is TEXT, true, 1.
                hashMap.put("timezone_id", new TableColumn("timezone_id", "TEXT", true, 1, null, 1));
                hashMap.put("name", new TableColumn("name", "TEXT", true, 0, null, 1));
                hashMap.put("country", new TableColumn("country", "TEXT", true, 0, null, 1));
                hashMap.put("order", new TableColumn("order", "INTEGER", true, 0, null, 1));
                hashMap.put("widgetId", new TableColumn("widgetId", "INTEGER", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableSchema tableInfo = new TableSchema("world_clock", hashMap, hashSet, hashSet2);
                TableSchema read = TableSchema.read(db, "world_clock");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "world_clock(com.renreria.alarmclock.world_clock.model.WorldClock).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(10);
                hashMap2.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("seconds", new TableColumn("seconds", "INTEGER", true, 0, null, 1));
                hashMap2.put("state", new TableColumn("state", "TEXT", true, 0, null, 1));
                hashMap2.put("vibrate", new TableColumn("vibrate", "INTEGER", true, 0, null, 1));
                hashMap2.put("soundUri", new TableColumn("soundUri", "TEXT", true, 0, null, 1));
                hashMap2.put("soundTitle", new TableColumn("soundTitle", "TEXT", true, 0, null, 1));
                hashMap2.put("label", new TableColumn("label", "TEXT", true, 0, null, 1));
                hashMap2.put("createdAt", new TableColumn("createdAt", "INTEGER", true, 0, null, 1));
                // channelId is the only column built with false, matching its declaration without
                // NOT NULL in the timers table. Changing either side alone makes validation fail.
                hashMap2.put("channelId", new TableColumn("channelId", "TEXT", false, 0, null, 1));
                hashMap2.put("oneShot", new TableColumn("oneShot", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableSchema tableInfo2 = new TableSchema("timers", hashMap2, hashSet3, hashSet4);
                TableSchema read2 = TableSchema.read(db, "timers");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "timers(com.renreria.alarmclock.timer.models.Timer).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(10);
                hashMap3.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("timeInMinutes", new TableColumn("timeInMinutes", "INTEGER", true, 0, null, 1));
                hashMap3.put("days", new TableColumn("days", "INTEGER", true, 0, null, 1));
                hashMap3.put("isEnabled", new TableColumn("isEnabled", "INTEGER", true, 0, null, 1));
                hashMap3.put("vibrate", new TableColumn("vibrate", "INTEGER", true, 0, null, 1));
                hashMap3.put("soundTitle", new TableColumn("soundTitle", "TEXT", true, 0, null, 1));
                hashMap3.put("soundUri", new TableColumn("soundUri", "TEXT", true, 0, null, 1));
                hashMap3.put("label", new TableColumn("label", "TEXT", true, 0, null, 1));
                hashMap3.put("oneShot", new TableColumn("oneShot", "INTEGER", true, 0, null, 1));
                hashMap3.put("snooze", new TableColumn("snooze", "INTEGER", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableSchema tableInfo3 = new TableSchema("alarm", hashMap3, hashSet5, hashSet6);
                TableSchema read3 = TableSchema.read(db, "alarm");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "alarm(com.renreria.alarmclock.alarm.model.Alarm).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "acb811323270ff4cbc18d4eb14b84832", "cf14ffaed3a2bc9066297f1bb5d1801e");
        // The configuration binds the database name to roomOpenHelper as its callback, so the
        // framework's create, upgrade and open events reach the delegate above.
        Context context = databaseConfiguration.context;
        kotlinutils.KotlinChecks.checkNotNullParameter("context", context);
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfiguration.name).callback(roomOpenHelper).build();
        // The configured factory builds a framework open helper from the configuration.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // com.renreria.alarmclock.common.data.ClockDatabase
    public AlarmDao getAlarmDao() {
        AlarmDao alarmDao;
        // Once the DAO exists, this returns it without locking. The second null check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (this._alarmDao != null) {
            return this._alarmDao;
        }
        synchronized (this) {
            try {
                if (this._alarmDao == null) {
                    this._alarmDao = new AlarmDao_Impl(this);
                }
                alarmDao = this._alarmDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return alarmDao;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations are declared, so an empty list is returned whatever specs are passed.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, declaring that none needs provided type-converter
        // instances.
        HashMap hashMap = new HashMap();
        hashMap.put(WorldClockDao.class, Collections.emptyList());
        hashMap.put(TimerDao.class, Collections.emptyList());
        hashMap.put(AlarmDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required.
        return new HashSet();
    }

    @Override // com.renreria.alarmclock.common.data.ClockDatabase
    public TimerDao getTimerDao() {
        TimerDao timerDao;
        // Same double-checked creation as getAlarmDao, with a TimerDatabaseHolder as the instance.
        if (this._timerDao != null) {
            return this._timerDao;
        }
        synchronized (this) {
            try {
                if (this._timerDao == null) {
                    this._timerDao = new TimerDatabaseHolder(this);
                }
                timerDao = this._timerDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return timerDao;
    }

    @Override // com.renreria.alarmclock.common.data.ClockDatabase
    public WorldClockDao getWorldClockDao() {
        WorldClockDao worldClockDao;
        if (this._worldClockDao != null) {
            return this._worldClockDao;
        }
        synchronized (this) {
            try {
                if (this._worldClockDao == null) {
                    this._worldClockDao = new WorldClockDao_Impl(this);
                }
                worldClockDao = this._worldClockDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return worldClockDao;
    }
}
