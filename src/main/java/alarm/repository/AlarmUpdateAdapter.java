/*
 * Gives Room the UPDATE statement and the binding that write every column of one alarm back to the
 * row with the same id.
 */
package alarm.repository;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renreria.alarmclock.alarm.model.Alarm;

/**
 * Supplies the SQL and the binding for updating one alarm by its id.
 */
public final class AlarmUpdateAdapter extends androidx.room.EntityAdapter {

    public AlarmUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint failure abort the statement and undo its changes; id is set
        // to its own value, so the key does not change.
        return "UPDATE OR ABORT `alarm` SET `id` = ?,`timeInMinutes` = ?,`days` = ?,`isEnabled` = ?,`vibrate` = ?,`soundTitle` = ?,`soundUri` = ?,`label` = ?,`oneShot` = ?,`snooze` = ? WHERE `id` = ?";
    }

    /**
     * Positions 1 to 10 follow the column order; 11 is the id of the row to change.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast throws ClassCastException for anything but an Alarm.
        Alarm alarm = (Alarm) obj;
        statement.bindLong(1, (long) alarm.getId());
        statement.bindLong(2, (long) alarm.getTimeInMinutes());
        statement.bindLong(3, (long) alarm.getDays());
        // Booleans are stored as 1 or 0; getAllEnabledAlarms relies on this with isEnabled = 1.
        statement.bindLong(4, (long) (alarm.isEnabled() ? 1 : 0));
        statement.bindLong(5, (long) (alarm.getVibrate() ? 1 : 0));
        statement.bindString(6, alarm.getSoundTitle());
        statement.bindString(7, alarm.getSoundUri());
        statement.bindString(8, alarm.getLabel());
        statement.bindLong(9, (long) (alarm.getOneShot() ? 1 : 0));
        statement.bindLong(10, (long) (alarm.getSnooze() ? 1 : 0));
        statement.bindLong(11, (long) alarm.getId());
    }
}
