/*
 * Implements AlarmDao on a Room database by wrapping each operation in a callable and handing it
 * to CoroutinesRoom.execute, which suspends the caller until the callable returns. The adapters
 * and prepared statements built in the constructor live as long as this object and are shared by
 * every call that uses them. Reads build their query on each call and pass a new
 * CancellationSignal, so cancelling the coroutine can stop the query.
 */
package alarm.repository;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renreria.alarmclock.alarm.model.Alarm;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of AlarmDao over the table alarm. Reads run without a transaction; every
 * write runs in one.
 */
public final class AlarmDao_Impl implements AlarmDao {
    public final RoomDatabase db;
    // insert (replace), insertAll (abort), update
    public final AlarmTimerInsertAdapter insertAdapter;
    public final AlarmTimerInsertAdapter insertAllAdapter;
    public final AlarmUpdateAdapter updateAdapter;
    // the isEnabled and the days statements
    public final MapCollectionView enabledStatement;
    public final MapCollectionView daysStatement;
    public final DeleteEntityAdapter deleteAdapter;

    public AlarmDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new AlarmTimerInsertAdapter(this, database, 0);
        this.insertAllAdapter = new AlarmTimerInsertAdapter(this, database, 1);
        this.updateAdapter = new AlarmUpdateAdapter(database);
        this.enabledStatement = new MapCollectionView(this, database, 0);
        this.daysStatement = new MapCollectionView(this, database, 1);
        this.deleteAdapter = new DeleteEntityAdapter(this, database, 0);
    }

    @Override
    public Object addAll(List<Alarm> alarms, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(db, true, new DbCallable(this, 0, alarms), $completion);
    }

    @Override
    public Object insert(Alarm alarm, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(db, true, new AlarmWriteTask(this, alarm, 0), $completion);
    }

    @Override
    public Object update(Alarm alarm, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(db, true, new AlarmWriteTask(this, alarm, 1), $completion);
    }

    @Override
    public Object getAlarmById(int id, Continuation<? super Alarm> $completion) {
        // acquire takes the count of ? placeholders, here one; bind positions start at 1, so the
        // id goes to position 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarm WHERE id = ?", 1);
        query.bindLong(1, id);
        return CoroutinesRoom.execute(db, false, new CancellationSignal(), new AlarmQueryTask(this, query, 1), $completion);
    }

    @Override
    public Object getAllAlarms(Continuation<? super List<Alarm>> $completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarm", 0);
        return CoroutinesRoom.execute(db, false, new CancellationSignal(), new AlarmQueryTask(this, query, 0), $completion);
    }

    @Override
    public Object getAllEnabledAlarms(Continuation<? super List<Alarm>> $completion) {
        // Booleans are stored as 1 or 0, as AlarmUpdateAdapter binds them, so this matches the
        // enabled rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarm WHERE isEnabled = 1", 0);
        return CoroutinesRoom.execute(db, false, new CancellationSignal(), new AlarmQueryTask(this, query, 2), $completion);
    }

    @Override
    public Object updateAlarmEnabled(int id, boolean enabled, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(db, true, new IntUpdateCallable(this, enabled, id), $completion);
    }

    @Override
    public Object updateAlarmDays(int id, int days, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(db, true, new RowUpdateTask(this, days, id), $completion);
    }

    @Override
    public Object delete(Alarm alarm, Continuation<? super Integer> $completion) {
        // The true flag makes Room run the callable on its transaction executor; the callable
        // still opens the transaction itself.
        return CoroutinesRoom.execute(db, true, () -> {
            db.beginTransaction();
            try {
                // The statement is shared; releasing it in finally returns it even when bind or
                // the execution throws, so later deletes can acquire it.
                SupportSQLiteStatement statement = deleteAdapter.acquire();
                int deleted;
                try {
                    deleteAdapter.bind(statement, alarm);
                    deleted = statement.executeUpdateDelete();
                } finally {
                    deleteAdapter.release(statement);
                }
                // This is reached only after the execution returns; if it throws, endTransaction
                // rolls the delete back.
                db.setTransactionSuccessful();
                // deleted is the number of rows removed, 0 when no row matched.
                return deleted;
            } finally {
                db.endTransaction();
            }
        }, $completion);
    }
}
