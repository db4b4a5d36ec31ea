/*
 * Sets the days value of one alarm by id through the DAO's shared daysStatement, inside a
 * transaction, and returns the number of changed rows as an Integer.
 */
package alarm.repository;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class RowUpdateTask implements Callable {
    public final AlarmDao_Impl dao;
    public final int days;
    public final int alarmId;

    public RowUpdateTask(AlarmDao_Impl dao, int days, int alarmId) {
        this.dao = dao;
        this.days = days;
        this.alarmId = alarmId;
    }

    @Override
    public final Object call() {
        AlarmDao_Impl dao = this.dao;
        Object sharedStatement = dao.daysStatement;
        Object sharedStatement2 = dao.daysStatement;
        Object room = dao.db;
        SupportSQLiteStatement acquire = ((roomutils.SharedStatement) sharedStatement).acquire();
        // Binds days at position 1 and the alarm id at position 2, so the shared statement must
        // take the new value before the id.
        acquire.bindLong(1, (long) this.days);
        acquire.bindLong(2, (long) this.alarmId);
        Integer valueOf;
        // The transaction is ended before the statement goes back to daysStatement, and that
        // release still runs when the update or the commit throws.
        try {
            ((RoomDatabase) room).beginTransaction();
            try {
                valueOf = acquire.executeUpdateDelete();
                ((RoomDatabase) room).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) room).endTransaction();
            }
        } finally {
            ((roomutils.SharedStatement) sharedStatement2).release(acquire);
        }
        // A result of 0 means no alarm had the given id.
        return valueOf;
    }
}
