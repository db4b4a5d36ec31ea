package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The DAOs' insertion and deletion-or-update adapters: m() gives the SQL and s() binds one entity.
 * c() and p() acquire and release the shared statement.
 */
public abstract class h_2 extends SharedSQLiteStatement {

    /**
     * insert is 1 for insertion adapters and 0 for deletion or update adapters; the statement is
     * the same kind either way.
     */
    public h_2(RoomDatabase database, int insert) {
        super(database);
    }

    public abstract String m();

    public abstract void s(SupportSQLiteStatement statement, Object entity);

    @Override
    protected String createQuery() {
        return m();
    }

    public SupportSQLiteStatement c() {
        return acquire();
    }

    public void p(SupportSQLiteStatement statement) {
        release(statement);
    }
}
