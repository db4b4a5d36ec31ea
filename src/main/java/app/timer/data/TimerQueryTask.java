/*
 * Runs one prepared Room query against the timers table and maps rows to Timer objects. Mode 0
 * returns every row as a List in cursor order, and any other mode returns the first row's Timer or
 * null when there are no rows. Both branches look up column indexes by name, read nullable text
 * columns with isNull checks, and convert the state column through the holder's Converters. The
 * cursor is closed and the query released in a finally block, so each task instance runs its query
 * once.
 */
package app.timer.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.renreria.alarmclock.common.data.Converters;
import com.renreria.alarmclock.timer.models.Timer;
import com.renreria.alarmclock.timer.models.TimerState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import storage.TimerDatabaseHolder;
import androidx.room.util.CursorUtil;

public final class TimerQueryTask implements Callable {

	public final RoomSQLiteQuery query;
	public final TimerDatabaseHolder database;

	public final int mode;

	public TimerQueryTask(final TimerDatabaseHolder database, final RoomSQLiteQuery query, final int mode) {
		this.mode = mode;
		this.database = database;
		this.query = query;
	}

	@Override
	public final Object call() {
		final int mode = this.mode;
		final RoomSQLiteQuery query = this.query;
		final TimerDatabaseHolder database = this.database;
		// 0: all rows as a list; otherwise the first row or null
		switch (mode) {
			case 0:
				// Column indexes are resolved once before the row loop. getColumnIndexOrThrow
				// fails fast if the result set lacks any expected column.
				final Cursor listCursor = roomutils.RoomUtils.query((RoomDatabase) database.database, query);
				Object result;
				try {
					final int id = CursorUtil.getColumnIndexOrThrow(listCursor, "id");
					final int seconds = CursorUtil.getColumnIndexOrThrow(listCursor, "seconds");
					final int state = CursorUtil.getColumnIndexOrThrow(listCursor, "state");
					final int vibrate = CursorUtil.getColumnIndexOrThrow(listCursor, "vibrate");
					final int soundUri = CursorUtil.getColumnIndexOrThrow(listCursor, "soundUri");
					final int soundTitle = CursorUtil.getColumnIndexOrThrow(listCursor, "soundTitle");
					final int label = CursorUtil.getColumnIndexOrThrow(listCursor, "label");
					final int createdAt = CursorUtil.getColumnIndexOrThrow(listCursor, "createdAt");
					final int channelId = CursorUtil.getColumnIndexOrThrow(listCursor, "channelId");
					final int oneShot = CursorUtil.getColumnIndexOrThrow(listCursor, "oneShot");
					// The list is pre-sized to the cursor's row count, so a result of three rows
					// produces a list of exactly three Timers.
					final List timers = new ArrayList(listCursor.getCount());

					while (listCursor.moveToNext()) {
						final int timerId = listCursor.getInt(id);
						final int timerSeconds = listCursor.getInt(seconds);
						String text;
						// isNull is checked before getString so that a SQL NULL becomes Java null.
						// The variable text is reused for each nullable text column in turn.
						if (listCursor.isNull(state)) {
							text = null;
						} else {
							text = listCursor.getString(state);
						}

						// The state JSON may be null here, and jsonToTimerState receives it
						// unchanged.
						final TimerState timerState = ((Converters) database.converters).jsonToTimerState(text);
						// Integer flag columns map to booleans: zero is false and any other value
						// is true.
						final boolean shouldVibrate = listCursor.getInt(vibrate) != 0;
						if (listCursor.isNull(soundUri)) {
							text = null;
						} else {
							text = listCursor.getString(soundUri);
						}

						final String timerSoundUri = text;
						if (listCursor.isNull(soundTitle)) {
							text = null;
						} else {
							text = listCursor.getString(soundTitle);
						}

						final String timerSoundTitle = text;
						if (listCursor.isNull(label)) {
							text = null;
						} else {
							text = listCursor.getString(label);
						}

						final String timerLabel = text;
						final long timerCreatedAt = listCursor.getLong(createdAt);
						if (listCursor.isNull(channelId)) {
							text = null;
						} else {
							text = listCursor.getString(channelId);
						}

						// The final text value holds channelId. Argument order must match the
						// Timer constructor: id, seconds, state, vibrate, soundUri, soundTitle,
						// label, createdAt, channelId, oneShot.
						timers.add(
								new Timer(
										timerId, timerSeconds, timerState, shouldVibrate, timerSoundUri,
										timerSoundTitle, timerLabel, timerCreatedAt, text,
										listCursor.getInt(oneShot) != 0
								)
						);
					}

					result = timers;
				} finally {
					listCursor.close();
					query.release();
				}

				return result;
			default:
				final Cursor cursor = roomutils.RoomUtils.query((RoomDatabase) database.database, query);

				Object timer;
				try {
					final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					final int seconds = CursorUtil.getColumnIndexOrThrow(cursor, "seconds");
					final int state = CursorUtil.getColumnIndexOrThrow(cursor, "state");
					final int vibrate = CursorUtil.getColumnIndexOrThrow(cursor, "vibrate");
					final int soundUri = CursorUtil.getColumnIndexOrThrow(cursor, "soundUri");
					final int soundTitle = CursorUtil.getColumnIndexOrThrow(cursor, "soundTitle");
					final int label = CursorUtil.getColumnIndexOrThrow(cursor, "label");
					final int createdAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
					final int channelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
					final int oneShot = CursorUtil.getColumnIndexOrThrow(cursor, "oneShot");
					// Only the first row is read. Any further rows from a query that matches
					// several are ignored.
					if (cursor.moveToFirst()) {
						final int timerId = cursor.getInt(id);
						final int timerSeconds = cursor.getInt(seconds);
						final String stateJson;
						if (cursor.isNull(state)) {
							stateJson = null;
						} else {
							stateJson = cursor.getString(state);
						}

						final TimerState timerState = ((Converters) database.converters).jsonToTimerState(stateJson);
						final boolean shouldVibrate = cursor.getInt(vibrate) != 0;
						String text;
						if (cursor.isNull(soundUri)) {
							text = null;
						} else {
							text = cursor.getString(soundUri);
						}

						final String timerSoundUri = text;
						if (cursor.isNull(soundTitle)) {
							text = null;
						} else {
							text = cursor.getString(soundTitle);
						}

						final String timerSoundTitle = text;
						if (cursor.isNull(label)) {
							text = null;
						} else {
							text = cursor.getString(label);
						}

						final String timerLabel = text;
						final long timerCreatedAt = cursor.getLong(createdAt);
						if (cursor.isNull(channelId)) {
							text = null;
						} else {
							text = cursor.getString(channelId);
						}

						final String timerChannelId = text;
						final boolean isOneShot = cursor.getInt(oneShot) != 0;
						timer = new Timer(
								timerId, timerSeconds, timerState, shouldVibrate, timerSoundUri, timerSoundTitle,
								timerLabel, timerCreatedAt, timerChannelId, isOneShot
						);
					} else {
						// No matching row yields null rather than an exception.
						timer = null;
					}
				} finally {
					// Cleanup here is the same as in the list branch and also runs when a row
					// fails to map.
					cursor.close();
					query.release();
				}

				return timer;
		}
	}
}
