package roomutils;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import statement.StatementAdapter;

/**
 * Two roles under one name. Built with a database it is a shared statement whose SQL createQuery()
 * gives (acquire() and release()). Built without one it is the collection view of an array map or
 * array set, through the col* members.
 */
public abstract class SharedStatement implements StatementAdapter {
    private final SharedSQLiteStatement statement;

    public SharedStatement() {
        this.statement = null;
    }

    public SharedStatement(RoomDatabase database) {
        this.statement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return SharedStatement.this.createQuery();
            }
        };
    }

    public abstract String createQuery();

    /** clears the backing collection */
    public abstract void colClear();

    /** the key (offset 0) or value (offset 1) of entry index */
    public abstract Object colGetEntry(int index, int offset);

    /** the backing map */
    public abstract arraycollections.ArrayMap colGetMap();

    /** the entry count */
    public abstract int colGetSize();

    /** the index of a key, or -1 */
    public abstract int colIndexOfKey(Object key);

    /** the index of a value, or -1 */
    public abstract int colIndexOfValue(Object value);

    /** puts one entry */
    public abstract void colPut(Object key, Object value);

    /** removes entry index */
    public abstract void colRemoveAt(int index);

    /** replaces the value of entry index and returns the old one */
    public abstract Object colSetValue(int index, Object value);

    @Override
    public SupportSQLiteStatement acquire() {
        return statement.acquire();
    }

    @Override
    public void release(SupportSQLiteStatement stmt) {
        statement.release(stmt);
    }
}
