package query;

import androidx.room.RoomDatabase;

/**
 * A statement's SQL and the database that compiles it.
 */
public abstract class QueryHolder {
    public final RoomDatabase database;

    public QueryHolder(RoomDatabase database) {
        this.database = database;
    }

    public abstract String getSql();
}
