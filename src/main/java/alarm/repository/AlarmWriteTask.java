/*
 * Writes one Alarm inside a Room transaction and returns what SQLite reports. Kind 0 inserts it
 * through the DAO's insert adapter; any other kind updates it through the update adapter. Each
 * branch acquires a statement from its adapter, binds the alarm, runs the statement and releases
 * it, and only then marks the transaction successful and ends it.
 */
package alarm.repository;

import androidx.room.RoomDatabase;

import com.renreria.alarmclock.alarm.model.Alarm;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class AlarmWriteTask implements Callable {
    public final Alarm alarm;
    // 0: insert and return the row id, otherwise: update and return the changed row count.
    public final int kind;
    public final AlarmDao_Impl dao;

    public AlarmWriteTask(AlarmDao_Impl dao, Alarm alarm, int i) {
        this.kind = i;
        this.dao = dao;
        this.alarm = alarm;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Alarm alarm = this.alarm;
        AlarmDao_Impl dao = this.dao;
        switch (i) {
            case 0: {
                Object database = dao.db;
                RoomDatabase roomDatabase = (RoomDatabase) database;
                // setTransactionSuccessful is reached only when the statement ran without
                // throwing; if anything throws first, endTransaction runs without that mark and
                // Room rolls the write back.
                roomDatabase.beginTransaction();
                Long rowId;
                try {
                    // The insert adapter comes from dao.insertAdapter. The update adapter comes from dao.updateAdapter.
                    androidx.room.EntityAdapter insertAdapter = (androidx.room.EntityAdapter) dao.insertAdapter;
                    SupportSQLiteStatement statement = insertAdapter.acquire();
                    long insertedId;
                    try {
                        insertAdapter.bind(statement, alarm);
                        // executeInsert returns the row id of the inserted row, which is boxed
                        // into a Long for the caller.
                        insertedId = statement.executeInsert();
                    } finally {
                        insertAdapter.release(statement);
                    }
                    rowId = insertedId;
                    ((RoomDatabase) database).setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return rowId;
            }
            default: {
                Object database = dao.db;
                RoomDatabase roomDatabase = (RoomDatabase) database;
                roomDatabase.beginTransaction();
                try {
                    androidx.room.EntityAdapter updateAdapter = (androidx.room.EntityAdapter) dao.updateAdapter;
                    SupportSQLiteStatement statement = updateAdapter.acquire();
                    int updated;
                    try {
                        updateAdapter.bind(statement, alarm);
                        // executeUpdateDelete returns how many rows the update changed, so 0 means
                        // no stored row matched the alarm.
                        updated = statement.executeUpdateDelete();
                    } finally {
                        updateAdapter.release(statement);
                    }
                    ((RoomDatabase) database).setTransactionSuccessful();
                    return updated + 0;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }
    }
}
