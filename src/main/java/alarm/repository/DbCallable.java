/*
 * Runs one of three Room database jobs, chosen by kind, on whatever thread calls call(). Kind 0
 * inserts a list through AlarmDao_Impl's insert adapter. Kind 1 inserts one Timer through
 * TimerDatabaseHolder and returns its row id. Any other kind runs a query on WorldClockDao_Impl's
 * database and maps each row to a WorldClock. owner and argument are untyped and each case casts
 * them, so the caller must pair kind with an owner and argument of the matching types, or call
 * throws a ClassCastException. Each write runs in a transaction that is marked successful only
 * after all of its inserts have finished.
 */
package alarm.repository;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import com.renreria.alarmclock.world_clock.model.WorldClock;
import com.renreria.alarmclock.timer.models.Timer;
import dao.WorldClockDao_Impl;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import storage.TimerDatabaseHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

public final class DbCallable implements Callable {
    /**
     * Picks the case in call(): 0, 1, or any other value for the world clock query.
     */
    public final int kind;
    /**
     * The DAO or holder whose database and adapters the chosen case uses; its type must match
     * kind.
     */
    public final Object owner;
    /**
     * The input of the case: a List for 0, a Timer for 1, otherwise a RoomSQLiteQuery.
     */
    public final Object argument;

    public DbCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                // inserts every entity of the list inside one transaction
                Object database = ((AlarmDao_Impl) owner).db;
                ((RoomDatabase) database).beginTransaction();
                try {
                    androidx.room.EntityAdapter adapter = (androidx.room.EntityAdapter) ((AlarmDao_Impl) owner).insertAllAdapter;
                    Iterable iterable = (List) argument;
                    // One compiled statement is acquired once and rebound for each entity, instead
                    // of one statement per insert.
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        for (Object entity : iterable) {
                            adapter.bind(statement, entity);
                            // The row id returned here is dropped. If any insert throws,
                            // setTransactionSuccessful is skipped, so endTransaction rolls back
                            // the rows already inserted.
                            statement.executeInsert();
                        }
                    } finally {
                        // release gets the statement back even when an insert throws.
                        adapter.release(statement);
                    }
                    ((RoomDatabase) ((AlarmDao_Impl) owner).db).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) database).endTransaction();
                }
                // Returns the fixed value kotlin.Unit.INSTANCE, not a count of inserted rows.
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // inserts one timer and returns its row id
                Object database = ((TimerDatabaseHolder) owner).database;
                ((RoomDatabase) database).beginTransaction();
                // Declared outside the try so the value can be returned after endTransaction has
                // run.
                Long id;
                try {
                    androidx.room.EntityAdapter adapter = (androidx.room.EntityAdapter) ((TimerDatabaseHolder) owner).insertAdapter;
                    Timer timer = (Timer) argument;
                    SupportSQLiteStatement statement = adapter.acquire();
                    long rowId;
                    try {
                        adapter.bind(statement, timer);
                        // executeInsert returns the new row id, or -1 when no row was inserted.
                        rowId = statement.executeInsert();
                    } finally {
                        adapter.release(statement);
                    }
                    id = rowId;
                    ((RoomDatabase) ((TimerDatabaseHolder) owner).database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) database).endTransaction();
                }
                return id;
            }
            default: {
                // reads all city rows of the query
                RoomDatabase database = (RoomDatabase) ((WorldClockDao_Impl) owner).database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) argument;
                // Passing false means the cursor is not copied into memory first, and null means
                // no cancellation signal.
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList list;
                try {
                    // The column indexes are looked up once, before any row is read;
                    // getColumnIndexOrThrow throws if the result lacks any of these five columns.
                    int timezoneIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int widgetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "widgetId");
                    // The list is sized from the cursor's row count, so it does not have to grow
                    // while rows are added.
                    list = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so an empty result gives an empty
                    // list, not null.
                    while (cursor.moveToNext()) {
                        boolean timezoneIdNull = cursor.isNull(timezoneIdIndex);
                        String country = null;
                        String timezoneId = timezoneIdNull ? null : cursor.getString(timezoneIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        if (!cursor.isNull(countryIndex)) {
                            country = cursor.getString(countryIndex);
                        }
                        // Only timezone_id, name and country are checked for NULL and passed on as
                        // null; order and widgetId are read directly as numbers.
                        int order = cursor.getInt(orderIndex);
                        long widgetId = cursor.getLong(widgetIdIndex);
                        list.add(new WorldClock(timezoneId, name, country, order, widgetId));
                    }
                } finally {
                    // Runs even when reading a row throws, so the cursor is always closed and release is
                    // always called on the query.
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }
    }
}
