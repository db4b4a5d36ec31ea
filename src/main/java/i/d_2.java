package i;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import statement.StatementAdapter;

/**
 * Two roles under one name. Built with a database it is a shared statement whose SQL m() gives
 * (c()/acquire() and p()/release()). Built without one it is the collection view of an array map
 * or array set, through the d() to l() members.
 */
public abstract class d_2 implements StatementAdapter {
    private final SharedSQLiteStatement statement;

    public d_2() {
        this.statement = null;
    }

    public d_2(RoomDatabase database) {
        this.statement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return m();
            }
        };
    }

    public abstract String m();

    /** clears the backing collection */
    public abstract void d();

    /** the key (offset 0) or value (offset 1) of entry index */
    public abstract Object e(int index, int offset);

    /** the backing map */
    public abstract n.a_2 f();

    /** the entry count */
    public abstract int g();

    /** the index of a key, or -1 */
    public abstract int h(Object key);

    /** the index of a value, or -1 */
    public abstract int i(Object value);

    /** puts one entry */
    public abstract void j(Object key, Object value);

    /** removes entry index */
    public abstract void k(int index);

    /** replaces the value of entry index and returns the old one */
    public abstract Object l(int index, Object value);

    public SupportSQLiteStatement c() {
        return statement.acquire();
    }

    public void p(SupportSQLiteStatement stmt) {
        statement.release(stmt);
    }

    @Override
    public SupportSQLiteStatement acquire() {
        return c();
    }

    @Override
    public void release(SupportSQLiteStatement stmt) {
        p(stmt);
    }
}
