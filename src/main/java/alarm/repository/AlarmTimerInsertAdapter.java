/*
 * Supplies the SQL text and the parameter binding for writing alarm or timer rows through Room's
 * EntityAdapter, with kind picking one of three INSERT statements. createQuery gives the text and
 * bind fills its ten placeholders from the entity, so each statement's column order and the bind
 * positions must stay in step. The two alarm kinds delegate to bindAlarm, while the timer kind
 * binds inline and uses the owner object, cast to TimerDatabaseHolder, to turn the timer state
 * into JSON. Booleans are bound as 1 or 0 and null strings as SQL NULL.
 */
package alarm.repository;

import androidx.room.RoomDatabase;

import com.renreria.alarmclock.alarm.model.Alarm;
import com.renreria.alarmclock.common.data.Converters;
import com.renreria.alarmclock.timer.models.Timer;

import androidx.sqlite.db.SupportSQLiteStatement;
import storage.TimerDatabaseHolder;

public final class AlarmTimerInsertAdapter extends androidx.room.EntityAdapter {
    // 0: replace alarm, 1: insert alarm, otherwise: replace timer.
    public final int kind;
    /**
     * Read only by the timer branch of bind, which casts it to TimerDatabaseHolder to reach its
     * converters; the alarm kinds never use it.
     */
    public final Object owner;

    public AlarmTimerInsertAdapter(Object obj, RoomDatabase roomDatabase, int i) {
        super(roomDatabase, 1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns a bound id of 0 into NULL before the insert, and OR REPLACE
                // makes a row that clashes on an existing key replace that row instead of failing.
                return "INSERT OR REPLACE INTO `alarm` (`id`,`timeInMinutes`,`days`,`isEnabled`,`vibrate`,`soundTitle`,`soundUri`,`label`,`oneShot`,`snooze`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 1:
                // Same columns and placeholders as kind 0, but OR ABORT makes a clashing key fail
                // the statement rather than overwrite the existing row.
                return "INSERT OR ABORT INTO `alarm` (`id`,`timeInMinutes`,`days`,`isEnabled`,`vibrate`,`soundTitle`,`soundUri`,`label`,`oneShot`,`snooze`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            default:
                // The timer column list puts soundUri before soundTitle, the reverse of the alarm
                // statements, and the timer branch of bind binds in this order.
                return "INSERT OR REPLACE INTO `timers` (`id`,`seconds`,`state`,`vibrate`,`soundUri`,`soundTitle`,`label`,`createdAt`,`channelId`,`oneShot`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * obj must match kind: an Alarm for kinds 0 and 1 and a Timer otherwise, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        String timerStateToJson;
        switch (this.kind) {
            case 0:
                bindAlarm(sqliteStatement, (Alarm) obj);
                return;
            case 1:
                bindAlarm(sqliteStatement, (Alarm) obj);
                return;
            default:
                Timer timer = (Timer) obj;
                sqliteStatement.bindLong(1, (long) timer.getId());
                sqliteStatement.bindLong(2, (long) timer.getSeconds());
                // The state is stored as the converter's JSON text, and a null result from the
                // converter goes into the state column as SQL NULL.
                timerStateToJson = ((Converters) ((TimerDatabaseHolder) this.owner).converters).timerStateToJson(timer.getState());
                if (timerStateToJson == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    // bindString takes the position first and the value second, like
                    // bindLong.
                    sqliteStatement.bindString(3, timerStateToJson);
                }
                sqliteStatement.bindLong(4, (long) (timer.getVibrate() ? 1 : 0));
                if (timer.getSoundUri() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, timer.getSoundUri());
                }
                if (timer.getSoundTitle() == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, timer.getSoundTitle());
                }
                if (timer.getLabel() == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, timer.getLabel());
                }
                // createdAt is bound straight from the timer as a long, with no null case, unlike
                // the string columns around it.
                sqliteStatement.bindLong(8, timer.getCreatedAt());
                if (timer.getChannelId() == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, timer.getChannelId());
                }
                sqliteStatement.bindLong(10, (long) (timer.getOneShot() ? 1 : 0));
                return;
        }
    }

    /**
     * Both branches bind the same ten values at the same positions, following the alarm column
     * list: id, timeInMinutes, days, isEnabled, vibrate, soundTitle, soundUri, label, oneShot,
     * snooze. For example, an enabled alarm with vibrate off binds 1 at position 4 and 0 at
     * position 5.
     */
    public final void bindAlarm(SupportSQLiteStatement sqliteStatement, Alarm alarm) {
        switch (this.kind) {
            case 0:
                sqliteStatement.bindLong(1, (long) alarm.getId());
                sqliteStatement.bindLong(2, (long) alarm.getTimeInMinutes());
                sqliteStatement.bindLong(3, (long) alarm.getDays());
                sqliteStatement.bindLong(4, (long) (alarm.isEnabled() ? 1 : 0));
                sqliteStatement.bindLong(5, (long) (alarm.getVibrate() ? 1 : 0));
                if (alarm.getSoundTitle() == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, alarm.getSoundTitle());
                }
                if (alarm.getSoundUri() == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, alarm.getSoundUri());
                }
                if (alarm.getLabel() == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindString(8, alarm.getLabel());
                }
                sqliteStatement.bindLong(9, (long) (alarm.getOneShot() ? 1 : 0));
                sqliteStatement.bindLong(10, (long) (alarm.getSnooze() ? 1 : 0));
                return;
            default:
                sqliteStatement.bindLong(1, (long) alarm.getId());
                sqliteStatement.bindLong(2, (long) alarm.getTimeInMinutes());
                sqliteStatement.bindLong(3, (long) alarm.getDays());
                sqliteStatement.bindLong(4, (long) (alarm.isEnabled() ? 1 : 0));
                sqliteStatement.bindLong(5, (long) (alarm.getVibrate() ? 1 : 0));
                if (alarm.getSoundTitle() == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, alarm.getSoundTitle());
                }
                if (alarm.getSoundUri() == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, alarm.getSoundUri());
                }
                if (alarm.getLabel() == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindString(8, alarm.getLabel());
                }
                sqliteStatement.bindLong(9, (long) (alarm.getOneShot() ? 1 : 0));
                sqliteStatement.bindLong(10, (long) (alarm.getSnooze() ? 1 : 0));
                return;
        }
    }
}
