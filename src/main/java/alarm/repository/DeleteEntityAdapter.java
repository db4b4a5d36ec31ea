/*
 * Provides delete-by-key statements for Room, with kind choosing the table. Alarms and timers are
 * matched by their integer id, and world clock entries by their timezone id string. bind puts the
 * entity's key into the single placeholder of the statement that createQuery returns.
 */
package alarm.repository;

import androidx.room.RoomDatabase;

import com.renreria.alarmclock.alarm.model.Alarm;
import com.renreria.alarmclock.timer.models.Timer;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.renreria.alarmclock.world_clock.model.WorldClock;

public final class DeleteEntityAdapter extends androidx.room.EntityAdapter {
    // 0: alarm, 1: timer, otherwise: world clock entry.
    public final int kind;
    public final Object owner;

    public DeleteEntityAdapter(Object obj, RoomDatabase roomDatabase, int i) {
        super(roomDatabase, 0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `alarm` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `timers` WHERE `id` = ?";
            default:
                return "DELETE FROM `world_clock` WHERE `timezone_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be the entity type for this kind, or the cast throws
                // ClassCastException.
                sqliteStatement.bindLong(1, (long) ((Alarm) obj).getId());
                return;
            case 1:
                sqliteStatement.bindLong(1, (long) ((Timer) obj).getId());
                return;
            default:
                String str = ((WorldClock) obj).timezoneId;
                // A null timezone id binds SQL NULL, and `timezone_id = NULL` is never true in
                // SQL, so such a call deletes no row.
                if (str == null) {
                    sqliteStatement.bindNull(1);
                    return;
                } else {
                    sqliteStatement.bindString(1, str);
                    return;
                }
        }
    }
}
