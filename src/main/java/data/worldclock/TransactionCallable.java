/*
 * Runs one write of a single WorldClock against the Room database inside a transaction, chosen by
 * mode. Modes 0 and 1 both go through runInsert, and any other mode deletes. runInsert switches on
 * mode again: it uses the insert adapter for 0 and the upsert adapter otherwise. Each path
 * acquires a statement from its adapter, binds the entity and executes. It releases the statement
 * in a finally block and marks the transaction successful only after execution succeeds. call
 * returns Unit for modes 0 and 1, and the row count for a delete.
 */
package data.worldclock;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import dao.WorldClockDao_Impl;
import com.renreria.alarmclock.world_clock.model.WorldClock;

import java.util.concurrent.Callable;

public final class TransactionCallable
        implements
        Callable {

    /**
     * 0 inserts, 1 upserts, and any other value deletes, as traced through call and runInsert.
     */
    public final int mode;
    public final WorldClockDao_Impl adapters;
    public final WorldClock entity;

    public TransactionCallable(
            WorldClockDao_Impl adapters,
            WorldClock entity,
            int mode
    ) {
        this.mode = mode;
        this.adapters = adapters;
        this.entity = entity;
    }

    /**
     * From call this is reached only with mode 0 or 1, so its default branch serves mode 1 there.
     */
    public final kotlin.Unit runInsert() {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0 -> {
                RoomDatabase db = adapters.database;
                db.beginTransaction();

                try {
                    androidx.room.EntityAdapter adapter =
                            adapters.insertAdapter;
                    SupportSQLiteStatement statement =
                            adapter.acquire();

                    try {
                        adapter.bind(statement, entity);
                        statement.executeInsert();
                    } finally {
                        // Releasing in finally hands the statement back to the adapter even when
                        // binding or executing throws.
                        adapter.release(statement);
                    }
                    // Skipped when executeInsert throws, so endTransaction then rolls the write
                    // back instead of committing it.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }

            default -> {
                RoomDatabase db = adapters.database;
                db.beginTransaction();

                try {
                    androidx.room.EntityAdapter adapter =
                            adapters.upsertAdapter;
                    SupportSQLiteStatement statement =
                            adapter.acquire();

                    try {
                        adapter.bind(statement, entity);
                        statement.executeInsert();
                    } finally {
                        adapter.release(statement);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
        }
    }

    @Override
    public Object call() {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0 -> {
                runInsert();
                return result;
            }

            case 1 -> {
                runInsert();
                return result;
            }

            default -> {
                RoomDatabase db = adapters.database;
                db.beginTransaction();

                try {
                    androidx.room.EntityAdapter adapter =
                            adapters.deleteAdapter;
                    SupportSQLiteStatement statement =
                            adapter.acquire();
                    int updatedRows;

                    try {
                        adapter.bind(statement, entity);
                        updatedRows = statement.executeUpdateDelete();
                    } finally {
                        adapter.release(statement);
                    }
                    db.setTransactionSuccessful();
                    // Returns the count from executeUpdateDelete as a boxed Integer, for example 0
                    // when no row matched. The finally still runs after this return, so the
                    // successful transaction is ended.
                    return updatedRows + 0;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
