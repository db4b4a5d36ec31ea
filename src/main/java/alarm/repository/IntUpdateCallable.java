/*
 * Wraps one write that turns an alarm on or off as a Callable, so the caller chooses the thread it
 * runs on. All of its state comes from the owning AlarmDao_Impl and the two constructor values.
 */
package alarm.repository;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import statement.StatementAdapter;

import java.util.concurrent.Callable;

/**
 * Binds enabled as 1 or 0 to parameter 1 and alarmId to parameter 2 of the owner's statement, then
 * returns the number of rows changed.
 */
public final class IntUpdateCallable implements Callable {

    public final boolean enabled;
    public final AlarmDao_Impl owner;
    public final int alarmId;

    public IntUpdateCallable(AlarmDao_Impl owner, boolean enabled, int alarmId) {
        this.owner = owner;
        this.enabled = enabled;
        this.alarmId = alarmId;
    }

    @Override
    public final Object call() {
        StatementAdapter adapter = (StatementAdapter) this.owner.enabledStatement;
        StatementAdapter releaseAdapter = (StatementAdapter) this.owner.enabledStatement;
        Object database = this.owner.db;
        // The statement is acquired and bound before the transaction begins. The outer finally
        // returns it to the adapter even when beginTransaction or the update throws.
        SupportSQLiteStatement stmt = adapter.acquire();
        stmt.bindLong(1, (long) (this.enabled ? 1 : 0));
        stmt.bindLong(2, (long) this.alarmId);

        Integer updated;
        try {
            ((RoomDatabase) database).beginTransaction();

            try {
                // The result is the number of affected rows, so 0 means that no alarm has this id.
                updated = stmt.executeUpdateDelete();
                ((RoomDatabase) database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) database).endTransaction();
            }
        } finally {
            releaseAdapter.release(stmt);
        }

        // Boxed as an Integer because Callable.call returns an Object.
        return updated;
    }
}
