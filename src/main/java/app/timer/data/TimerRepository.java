/*
 * Exposes timer persistence as suspend-style calls that take a Continuation. Reads build a
 * RoomSQLiteQuery and pass a TimerQueryTask to RoomUtils.execute: mode 1 fetches one timer by id,
 * and mode 0 fetches all timers newest first. Saves run a DbCallable inside a transaction, and
 * deletes delegate to the DAO. The DAO must be a TimerDatabaseHolder, or the casts fail.
 */
package app.timer.data;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.renreria.alarmclock.common.data.ClockDatabase;
import com.renreria.alarmclock.timer.models.Timer;

import alarm.repository.DbCallable;

import roomutils.RoomUtils;

import kotlin.coroutines.Continuation;

import storage.TimerDatabaseHolder;

public final class TimerRepository implements TimerStore {
	public static TimerRepository instance;

	public final Context context;

	public final TimerDao timerDao;

	public TimerRepository(final Context context) {
		this.context = context;
		ClockDatabase.Companion companion = ClockDatabase.Companion;
		// The database singleton is obtained with the application context rather than the passed
		// context.
		Context applicationContext = context.getApplicationContext();
		kotlinutils.KotlinChecks.checkNotNullExpressionValue("getApplicationContext(...)", applicationContext);
		this.timerDao = companion.getInstance(applicationContext).getTimerDao();
	}

	public final Object getTimer(final int id, final Continuation completion) {
		final TimerDatabaseHolder db = (TimerDatabaseHolder) this.timerDao;
		db.getClass();
		// The id is bound to the single placeholder. Mode 1 makes the task return one Timer, or
		// null when no row matches.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timers WHERE id=?", 1);
		query.bindLong(1, id);
		CancellationSignal signal = new CancellationSignal();
		return RoomUtils.execute(
				(RoomDatabase) db.database, signal, new TimerQueryTask(db, query, 1), completion
		);
	}

	public final Object getTimers(final Continuation completion) {
		final TimerDatabaseHolder db = (TimerDatabaseHolder) this.timerDao;
		db.getClass();
		// Rows are ordered by createdAt descending, and mode 0 keeps that order in the returned
		// list.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM timers ORDER BY createdAt DESC", 0);
		CancellationSignal signal = new CancellationSignal();
		return RoomUtils.execute(
				(RoomDatabase) db.database, signal, new TimerQueryTask(db, query, 0), completion
		);
	}

	public final Object saveTimer(final Timer timer, final Continuation completion) {
		final TimerDatabaseHolder db = (TimerDatabaseHolder) this.timerDao;
		// The timer is written through a DbCallable in mode 1, run by executeInTransaction.
		return RoomUtils.executeInTransaction(
				(RoomDatabase) db.database, new DbCallable(db, 1, timer), completion
		);
	}

	public final Object deleteTimerAsync(final int id, final Continuation completion) {
		return this.timerDao.delete(id, completion);
	}
}
