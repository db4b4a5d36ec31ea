/*
 * Thin static entry points to Room internals for the DAOs: a synchronous cursor query and two
 * coroutine runners that differ in transaction and cancellation.
 */
package roomutils;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room's utilities as the DAOs call them: queries and the suspend execute.
 */
public final class RoomUtils {
    private RoomUtils() {
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        // Passing false and null asks DBUtil for the plain cursor, with no copy and no
        // cancellation signal.
        return DBUtil.query(db, query, false, null);
    }

    public static Object execute(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        // Runs the callable outside a transaction and cancellably; the returned Object is the
        // result or the coroutine suspension marker.
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    public static Object executeInTransaction(RoomDatabase db, Callable callable, Continuation continuation) {
        // The same runner inside a transaction, with no cancellation signal.
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }
}
