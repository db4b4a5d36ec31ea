package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * RoomDatabase's protected open-time members, for open-helper delegates outside the database class.
 */
public final class OpenDatabaseAccess {
    private OpenDatabaseAccess() {
    }

    public static List<? extends RoomDatabase.Callback> callbacks(RoomDatabase database) {
        return database.mCallbacks;
    }

    public static void opened(RoomDatabase database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
        database.internalInitInvalidationTracker(db);
    }
}
