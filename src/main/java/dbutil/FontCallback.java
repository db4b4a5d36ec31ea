package dbutil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class FontCallback {
    private FontCallback() {
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return roomutils.RoomUtils.query(db, query);
    }
}
