package alarm.repository;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the shared update statement with two int arguments inside a transaction and returns the
 * changed row count.
 */
public final class RowUpdateTask implements Callable {
    public final AlarmDao_Impl dao;
    public final int firstArg;
    public final int secondArg;

    public RowUpdateTask(AlarmDao_Impl dao, int i, int i2) {
        this.dao = dao;
        this.firstArg = i;
        this.secondArg = i2;
    }

    @Override
    public final Object call() {
        AlarmDao_Impl dao = this.dao;
        Object sharedStatement = dao.g;
        Object sharedStatement2 = dao.g;
        Object room = dao.b;
        SupportSQLiteStatement acquire = ((roomutils.SharedStatement) sharedStatement).acquire();
        acquire.bindLong(1, (long) this.firstArg);
        acquire.bindLong(2, (long) this.secondArg);
        Integer valueOf;
        try {
            ((RoomDatabase) room).beginTransaction();
            try {
                // A throw here skips setTransactionSuccessful, so endTransaction rolls the change
                // back.
                valueOf = acquire.executeUpdateDelete();
                ((RoomDatabase) room).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) room).endTransaction();
            }
        } finally {
            ((roomutils.SharedStatement) sharedStatement2).release(acquire);
        }
        return valueOf;
    }
}
