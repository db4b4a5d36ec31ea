/*
 * Keeps one open framework SQLiteDatabase in a final field for its owner.
 */
package sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * Wraps one open SQLiteDatabase.
 */
public final class SqliteDatabaseHolder {
    public final SQLiteDatabase database;

    public SqliteDatabaseHolder(SQLiteDatabase database) {
        this.database = database;
    }
}
