package alarm.repository;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import statement.StatementAdapter;

import java.util.concurrent.Callable;

/**
 * Binds flag as 1 or 0 to parameter 1 and offset to parameter 2 of the owner's statement, then
 * returns the number of rows changed.
 */
public final class IntUpdateCallable implements Callable {

    public final boolean flag;
    public final AlarmDao_Impl owner;
    public final int offset;

    public IntUpdateCallable(AlarmDao_Impl owner, boolean flag, int offset) {
        this.owner = owner;
        this.flag = flag;
        this.offset = offset;
    }

    @Override
    public final Object call() {
        StatementAdapter adapter = (StatementAdapter) this.owner.f;
        StatementAdapter releaseAdapter = (StatementAdapter) this.owner.f;
        Object database = this.owner.b;
        // Bound before the transaction starts; the outer finally releases the statement even if
        // beginTransaction or the update throws.
        SupportSQLiteStatement stmt = adapter.acquire();
        stmt.bindLong(1, (long) (this.flag ? 1 : 0));
        stmt.bindLong(2, (long) this.offset);

        Integer updated;
        try {
            ((RoomDatabase) database).beginTransaction();

            try {
                updated = stmt.executeUpdateDelete();
                ((RoomDatabase) database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) database).endTransaction();
            }
        } finally {
            releaseAdapter.release(stmt);
        }

        return updated;
    }
}
