/*
 * Bundles what an open helper is built from: context, database file name, open callback, and the
 * no-backup and data-loss flags; only the write-ahead-logging flag can change after construction.
 */
package sqlite;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What an open helper is built from: file name, callback and its options.
 */
public final class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLoss;
    /**
     * The constructor does not set it, so it starts false until an owner sets it.
     */
    public boolean writeAheadLoggingEnabled;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLoss = allowDataLoss;
    }
}
