package app.timer.data;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import storage.TimerDatabaseHolder;

import java.util.concurrent.Callable;

/**
 * Binds one integer to the holder's shared statement and runs it as an update or delete inside a
 * Room transaction. It returns Unit so it can stand in for a call with no result.
 */
public final class TimerTransactionTask implements Callable {
	public final TimerDatabaseHolder database;

	public final int argument;

	public TimerTransactionTask(final TimerDatabaseHolder database, final int argument) {
		this.database = database;
		this.argument = argument;
	}

	@Override
	public final Object call() {
		final TimerDatabaseHolder holder = this.database;
		Object acquireHolder = holder.statement;
		Object releaseHolder = holder.statement;
		Object roomDatabase = holder.database;

		// The statement always goes back through release in the outer finally, even if the transaction
		// throws.
		SupportSQLiteStatement statement = ((roomutils.SharedStatement) acquireHolder).acquire();

		// The argument fills placeholder 1 before the transaction begins.
		statement.bindLong(1, this.argument);

		try {
			((RoomDatabase) roomDatabase).beginTransaction();

			try {
				// setTransactionSuccessful is reached only if the statement does not throw.
				// Otherwise endTransaction rolls the change back.
				statement.executeUpdateDelete();
				((RoomDatabase) roomDatabase).setTransactionSuccessful();
			} finally {
				((RoomDatabase) roomDatabase).endTransaction();
			}
		} finally {
			((roomutils.SharedStatement) releaseHolder).release(statement);
		}

		return kotlin.Unit.INSTANCE;
	}
}
