package data.worldclock;

import androidx.room.RoomDatabase;

import dao.AdapterHolder;
import entity.CityItem;

import java.util.concurrent.Callable;

/**
 * Runs one world_clock write inside a transaction. Mode 0 inserts, mode 1 upserts, and any other
 * value deletes and returns the affected row count.
 */
public final class TransactionCallable
        implements
        Callable {

    public final int mode;
    public final AdapterHolder adapters;
    public final CityItem entity;

    public TransactionCallable(
            AdapterHolder adapters,
            CityItem entity,
            int mode
    ) {
        this.mode = mode;
        this.adapters = adapters;
        this.entity = entity;
    }

    /**
     * Serves modes 0 and 1: mode 0 takes insertAdapter, any other value takes upsertAdapter.
     */
    public final o3.i_2 runInsert() {
        o3.i_2 result = o3.i_2.a;
        switch (mode) {
            case 0 -> {
                Object database = adapters.database;
                RoomDatabase db = (RoomDatabase) database;
                db.beginTransaction();

                try {
                    androidx.room.h_2 adapter =
                            (androidx.room.h_2) adapters.insertAdapter;
                    CityItem ent = entity;
                    e1.i_2 statement =
                            adapter.c();

                    // The statement is released even when execution throws.
                    try {
                        adapter.s(statement, ent);
                        statement.p();
                    } finally {
                        adapter.p(statement);
                    }
                    // Reached only without an exception; otherwise endTransaction rolls the write
                    // back.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }

            default -> {
                Object database = adapters.database;
                RoomDatabase db = (RoomDatabase) database;
                db.beginTransaction();

                try {
                    androidx.room.h_2 adapter =
                            (androidx.room.h_2) adapters.upsertAdapter;
                    CityItem ent = entity;
                    e1.i_2 statement =
                            adapter.c();

                    try {
                        adapter.s(statement, ent);
                        statement.p();
                    } finally {
                        adapter.p(statement);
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
        o3.i_2 result = o3.i_2.a;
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
                Object database = adapters.database;
                RoomDatabase db = (RoomDatabase) database;
                db.beginTransaction();

                try {
                    androidx.room.h_2 adapter =
                            (androidx.room.h_2) adapters.deleteAdapter;
                    CityItem ent = entity;
                    e1.i_2 statement =
                            adapter.c();
                    int updatedRows;

                    try {
                        adapter.s(statement, ent);
                        updatedRows = statement.y();
                    } finally {
                        adapter.p(statement);
                    }
                    db.setTransactionSuccessful();
                    // The int count is boxed into the returned Object. endTransaction still runs
                    // in the finally block after the return value is computed.
                    return updatedRows + 0;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
