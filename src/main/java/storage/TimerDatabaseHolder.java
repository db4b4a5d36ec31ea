/*
 * Room DAO for timers: each call builds a query or a task over this DAO and passes it with the
 * caller's continuation to CoroutinesRoom.execute, which returns the result or suspends. Reads run
 * outside a transaction with a new cancellation signal; insert and delete run in a transaction.
 */
package storage;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.renreria.alarmclock.common.data.Converters;
import com.renreria.alarmclock.timer.models.Timer;

import java.util.List;

import alarm.repository.AlarmTimerInsertAdapter;
import alarm.repository.DbCallable;
import alarm.repository.MapCollectionView;
import app.timer.data.TimerDao;
import app.timer.data.TimerQueryTask;
import app.timer.data.TimerTransactionTask;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of TimerDao over the table timers. The state column holds the TimerState
 * as JSON, through converters.
 */
public final class TimerDatabaseHolder implements TimerDao {
    public final RoomDatabase database;
    public final Converters converters = new Converters();
    public final AlarmTimerInsertAdapter insertAdapter;
    // DELETE FROM timers WHERE id=?
    public final MapCollectionView statement;

    public TimerDatabaseHolder(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new AlarmTimerInsertAdapter(this, database, 2);
        this.statement = new MapCollectionView(this, database, 2);
    }

    @Override
    public Object getTimer(int id, Continuation<? super Timer> $completion) {
        // The pooled query is sized for one bind argument; SQLite bind indexes start at 1, so the
        // id goes to index 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timers WHERE id=?", 1);
        query.bindLong(1, id);
        // The new CancellationSignal lets the read be cancelled along with its coroutine.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new TimerQueryTask(this, query, 1), $completion);
    }

    @Override
    public Object getTimers(Continuation<? super List<Timer>> $completion) {
        // There are no bind arguments, so the query is acquired with count 0; the newest timers
        // come first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timers ORDER BY createdAt DESC", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new TimerQueryTask(this, query, 0), $completion);
    }

    @Override
    public Object insert(Timer timer, Continuation<? super Long> $completion) {
        // Runs inside a transaction; the continuation receives a Long, as the signature shows.
        return CoroutinesRoom.execute(database, true, new DbCallable(this, 1, timer), $completion);
    }

    @Override
    public Object delete(int id, Continuation<? super Unit> $completion) {
        // Deletion by id also runs in a transaction.
        return CoroutinesRoom.execute(database, true, new TimerTransactionTask(this, id), $completion);
    }
}
