/*
 * A Room database implementation built around the single table LockScreenItem. createOpenHelper
 * wraps an OpenHelperCallback in a RoomOpenHelper that carries two fixed schema hashes, then
 * builds a FrameworkOpenHelper from the resulting configuration. clearAllTables and
 * createInvalidationTracker both name only LockScreenItem, and the implementation declares no auto
 * migrations.
 */
package com.renreria.views.wallpaper.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import framework.FrameworkOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import common.FontCallback;
import common.OpenHelperCallback;

public final class LockScreenDatabase_Impl extends LockScreenDatabase
{
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config)
    {
        RoomOpenHelper openCallback = new RoomOpenHelper(
            config, new OpenHelperCallback(this),
            "ae37729e8cc5e5037de515ca0309d57a",
            "7863b7e308fb40e318fe78829fd029c8");
        Context context = config.context;
        // The builder collects the name and callback. The values read back from it are passed to
        // FrameworkOpenHelper one by one.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openCallback).build();

        return new FrameworkOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
    }

    @Override
    public final Map getRequiredTypeConverters()
    {
        HashMap<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        // The type converter map has one key, and that key lists no converters.
        typeConverters.put(FontCallback.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final void clearAllTables()
    {
        // The check runs before the database is opened, so a call on the main thread fails before
        // any delete happens.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = ((FrameworkOpenHelper) super.getOpenHelper()).getWritableDatabase();

        try
        {
            super.beginTransaction();
            database.execSQL("DELETE FROM `LockScreenItem`");
            super.setTransactionSuccessful();
        }
        finally
        {
            super.endTransaction();
            // The WAL checkpoint and the VACUUM run in finally, so they run even when the delete
            // throws.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!database.inTransaction())
            {
                database.execSQL("VACUUM");
            }

        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // The empty shadow-table and view maps leave LockScreenItem as the only table the tracker
        // watches.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "LockScreenItem");
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        ArrayList autoMigrations = new ArrayList();
        return autoMigrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

}
