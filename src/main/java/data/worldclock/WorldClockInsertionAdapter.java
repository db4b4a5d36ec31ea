package data.worldclock;

import androidx.room.RoomDatabase;

import entity.CityItem;

/**
 * Insert adapter for world_clock. The strategy selects only the conflict clause; binding is
 * identical either way.
 */
public final class WorldClockInsertionAdapter
        extends
        androidx.room.h_2 {

    public final int strategy;

    public WorldClockInsertionAdapter(RoomDatabase database, int strategy) {
        super(database, 1);
        this.strategy = strategy;
    }

    @Override
    public String m() {
        // Strategy 0 replaces a row that conflicts on a unique key. Any other value aborts the
        // statement, so the insert fails.
        return switch (strategy) {
            case 0 -> "INSERT OR REPLACE INTO `world_clock`" +
                    " (`timezone_id`,`name`,`country`,`order`,`widgetId`)" +
                    " VALUES (?,?,?,?,?)";
            default -> "INSERT OR ABORT INTO `world_clock`" +
                    " (`timezone_id`,`name`,`country`,`order`,`widgetId`)" +
                    " VALUES (?,?,?,?,?)";
        };
    }

    /**
     * The entity must be a CityItem, or the cast throws ClassCastException.
     */
    @Override
    public void s(e1.i_2 statement, Object entity) {
        switch (strategy) {
            case 0 -> bindEntity(statement, (CityItem) entity);
            default -> bindEntity(statement, (CityItem) entity);
        }
    }

    /**
     * Bind indices 1 to 5 follow the column list in m(): timezone_id, name, country, order,
     * widgetId. Null strings take the separate branch at the same index.
     */
    public final void bindEntity(e1.i_2 statement, CityItem entity) {
        switch (strategy) {
            case 0 -> {
                String tzId = entity.timezoneId;

                if (tzId == null) {
                    statement.h(1);
                } else {
                    statement.i(tzId, 1);
                }
                String name = entity.name;

                if (name == null) {
                    statement.h(2);
                } else {
                    statement.i(name, 2);
                }
                String country = entity.country;

                if (country == null) {
                    statement.h(3);
                } else {
                    statement.i(country, 3);
                }
                statement.r(4, entity.order);
                statement.r(5, entity.widgetId);
            }

            default -> {
                String tzId = entity.timezoneId;

                if (tzId == null) {
                    statement.h(1);
                } else {
                    statement.i(tzId, 1);
                }
                String name = entity.name;

                if (name == null) {
                    statement.h(2);
                } else {
                    statement.i(name, 2);
                }
                String country = entity.country;

                if (country == null) {
                    statement.h(3);
                } else {
                    statement.i(country, 3);
                }
                statement.r(4, entity.order);
                statement.r(5, entity.widgetId);
            }
        }
    }
}
