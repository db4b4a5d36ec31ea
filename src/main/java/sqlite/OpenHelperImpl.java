/*
 * Framework SQLiteOpenHelper for one database: it takes its schema version from the callback and
 * keeps the callback, the data-loss flag and a ReferenceHolder that can hold the wrapped database.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import tasks.ReferenceHolder;

/**
 * A framework open helper for one configuration; the holder keeps the wrapped database.
 */
public final class OpenHelperImpl extends SQLiteOpenHelper {
    public final ReferenceHolder dbRef;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean allowDataLoss;

    public OpenHelperImpl(Context context, String name, ReferenceHolder dbRef, SupportSQLiteOpenHelper.Callback callback, boolean allowDataLoss) {
        // Null selects the default cursor factory; the framework constructor rejects a callback
        // version below 1.
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLoss = allowDataLoss;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
