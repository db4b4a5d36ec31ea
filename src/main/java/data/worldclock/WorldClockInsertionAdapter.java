/*
 * Supplies Room with the SQL and parameter binding for writing one WorldClock row into the
 * world_clock table. The strategy fixed at construction picks the conflict clause: 0 gives INSERT
 * OR REPLACE and any other value gives INSERT OR ABORT. Binding is identical for both strategies.
 * bind casts the entity and hands it to bindEntity, which fills the five placeholders in column
 * order.
 */
package data.worldclock;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renreria.alarmclock.world_clock.model.WorldClock;

public final class WorldClockInsertionAdapter
        extends
        androidx.room.EntityAdapter {

    public final int strategy;

    public WorldClockInsertionAdapter(RoomDatabase database, int strategy) {
        super(database, 1);
        this.strategy = strategy;
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique key is replaced. With OR ABORT, the
        // statement fails and its changes are undone, so the caller sees an exception.
        return switch (strategy) {
            case 0 -> "INSERT OR REPLACE INTO `world_clock`" +
                    " (`timezone_id`,`name`,`country`,`order`,`widgetId`)" +
                    " VALUES (?,?,?,?,?)";
            default -> "INSERT OR ABORT INTO `world_clock`" +
                    " (`timezone_id`,`name`,`country`,`order`,`widgetId`)" +
                    " VALUES (?,?,?,?,?)";
        };
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (strategy) {
            // Both branches call the same method. An entity that is not a WorldClock fails here
            // with a ClassCastException.
            case 0 -> bindEntity(statement, (WorldClock) entity);
            default -> bindEntity(statement, (WorldClock) entity);
        }
    }

    /**
     * Bind indices 1 to 5 follow the column list in createQuery(): timezone_id, name, country, order,
     * widgetId. Null strings take the separate branch at the same index.
     */
    public final void bindEntity(SupportSQLiteStatement statement, WorldClock entity) {
        // The two branches bind the same values, so both write strategies store a row identically.
        switch (strategy) {
            case 0 -> {
                String tzId = entity.timezoneId;

                if (tzId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tzId);
                }
                String name = entity.name;

                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String country = entity.country;

                if (country == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, country);
                }
                // Unlike the three strings, order and widgetId go through bindLong with no null
                // branch.
                statement.bindLong(4, entity.order);
                statement.bindLong(5, entity.widgetId);
            }

            default -> {
                String tzId = entity.timezoneId;

                if (tzId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tzId);
                }
                String name = entity.name;

                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String country = entity.country;

                if (country == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, country);
                }
                statement.bindLong(4, entity.order);
                statement.bindLong(5, entity.widgetId);
            }
        }
    }
}
