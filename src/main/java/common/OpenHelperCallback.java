/*
 * Gives Room's open helper the schema steps for version 1. Creation writes the identity row, and a
 * destructive migration drops the LockScreenItem table. The create and open hooks pass the event
 * on to the database's registered callbacks, which are read through OpenDatabaseAccess.
 */
package common;

import androidx.room.OpenDatabaseAccess;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * The lock-screen database's open-helper delegate. The app has no LockScreenItem entity,
 * so only Room's identity table is created here and no columns are validated.
 */
public final class OpenHelperCallback extends RoomOpenHelper.Delegate {
    private final RoomDatabase database;

    public OpenHelperCallback(RoomDatabase database) {
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // INSERT OR REPLACE keeps a single identity row even if creation runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae37729e8cc5e5037de515ca0309d57a')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // After the drop, each registered callback is told of the destructive migration. A null
        // list skips them.
        db.execSQL("DROP TABLE IF EXISTS `LockScreenItem`");
        List<? extends RoomDatabase.Callback> list = OpenDatabaseAccess.callbacks(database);
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> list = OpenDatabaseAccess.callbacks(database);
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The database is marked open before the callbacks run, so they can already use it.
        OpenDatabaseAccess.opened(database, db);
        List<? extends RoomDatabase.Callback> list = OpenDatabaseAccess.callbacks(database);
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Every schema passes, so opening never fails validation.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
