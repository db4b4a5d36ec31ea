package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The DAOs' insertion and deletion-or-update adapters: createQuery() gives the SQL and bind() binds
 * one entity. acquire() and release() hand out and take back the shared statement.
 */
public abstract class EntityAdapter extends SharedSQLiteStatement {

    /**
     * insert is 1 for insertion adapters and 0 for deletion or update adapters; the statement is
     * the same kind either way.
     */
    public EntityAdapter(RoomDatabase database, int insert) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, Object entity);
}
