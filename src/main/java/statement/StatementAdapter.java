package statement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A shared statement as the DAO callables take it: acquire, bind and run, then release.
 */
public interface StatementAdapter {
    SupportSQLiteStatement acquire();

    void release(SupportSQLiteStatement statement);
}
