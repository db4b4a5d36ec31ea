/*
 * Implements the world clock DAO on Room. Each method returns the result of
 * CoroutinesRoom.execute, so callers suspend until the work finishes. Reads go through DbCallable
 * with an acquired query. Insert, upsert and delete run in a transaction as TransactionCallable
 * kinds 0, 1 and 2.
 */
package dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.renreria.alarmclock.world_clock.model.WorldClock;

import java.util.List;

import alarm.repository.DbCallable;
import alarm.repository.DeleteEntityAdapter;
import data.worldclock.TransactionCallable;
import data.worldclock.WorldClockInsertionAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import worldclockdata.WorldClockDao;

/**
 * Room implementation of WorldClockDao over the table world_clock.
 */
public final class WorldClockDao_Impl implements WorldClockDao {
    public final RoomDatabase database;
    public final WorldClockInsertionAdapter insertAdapter;
    public final WorldClockInsertionAdapter upsertAdapter;
    public final DeleteEntityAdapter deleteAdapter;

    public WorldClockDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new WorldClockInsertionAdapter(database, 1);
        this.upsertAdapter = new WorldClockInsertionAdapter(database, 0);
        this.deleteAdapter = new DeleteEntityAdapter(this, database, 2);
    }

    @Override
    public Object getAll(Continuation<? super List<WorldClock>> $completion) {
        // The query has no bind arguments, hence 0. order is quoted with backticks because it is
        // an SQL keyword.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM world_clock ORDER BY `order`", 0);
        // false runs the read outside a transaction. The cancellation signal lets Room stop the
        // query when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new DbCallable(this, 2, query), $completion);
    }

    @Override
    public Object insert(WorldClock worldClock, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new TransactionCallable(this, worldClock, 0), $completion);
    }

    @Override
    public Object upsert(WorldClock worldClock, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new TransactionCallable(this, worldClock, 1), $completion);
    }

    @Override
    public Object delete(WorldClock worldClock, Continuation<? super Integer> $completion) {
        // Resolves to the Integer row count, which the repository compares with zero.
        return CoroutinesRoom.execute(database, true, new TransactionCallable(this, worldClock, 2), $completion);
    }
}
