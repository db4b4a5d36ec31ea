/*
 * Loads alarm data from the DAO's Room database as a Callable, with kind choosing the shape of the
 * result: a list of Alarm objects, one Alarm built from the first row, or one Integer read from
 * the first column of the first row. The list and single-alarm paths look up the ten alarm columns
 * by name once. They then map each row the same way: integer columns are copied as they are, flag
 * columns become true for any nonzero value, and text columns stay null when the column is SQL
 * NULL.
 */
package alarm.repository;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import com.renreria.alarmclock.alarm.model.Alarm;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

/**
 * Runs roomQuery against the database. Every path closes the cursor and then calls release on the query,
 * on return and on exception.
 */
public final class AlarmQueryTask implements Callable {
    // Selects which query this task runs: 0 and 2 list alarms, 1 loads one alarm, others read a single int.
    public final int kind;
    /**
     * Gives the database handle; every branch runs roomQuery against dao.db cast to RoomDatabase.
     */
    public final AlarmDao_Impl dao;
    public final RoomSQLiteQuery roomQuery;

    public AlarmQueryTask(AlarmDao_Impl dao, RoomSQLiteQuery roomQuery, int i) {
        this.kind = i;
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    /**
     * Kinds 0 and 2 both go through queryAlarms and give the same list result; kind 1 and any
     * other kind open their cursor here instead.
     */
    @Override
    public final Object call() {
        String label = null;
        Integer result = null;
        switch (this.kind) {
            case 0:
                return queryAlarms();
            case 1:
                Cursor query = roomutils.RoomUtils.query((RoomDatabase) this.dao.db, this.roomQuery);
                try {
                    // getColumnIndexOrThrow throws when the result set lacks a named column, so a
                    // query that selects fewer columns than the Alarm mapping needs fails before
                    // any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int timeInMinutesIndex = CursorUtil.getColumnIndexOrThrow(query, "timeInMinutes");
                    int daysIndex = CursorUtil.getColumnIndexOrThrow(query, "days");
                    int isEnabledIndex = CursorUtil.getColumnIndexOrThrow(query, "isEnabled");
                    int vibrateIndex = CursorUtil.getColumnIndexOrThrow(query, "vibrate");
                    int soundTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "soundTitle");
                    int soundUriIndex = CursorUtil.getColumnIndexOrThrow(query, "soundUri");
                    int labelIndex = CursorUtil.getColumnIndexOrThrow(query, "label");
                    int oneShotIndex = CursorUtil.getColumnIndexOrThrow(query, "oneShot");
                    int snoozeIndex = CursorUtil.getColumnIndexOrThrow(query, "snooze");
                    // Only the first row is read and any further rows are ignored; with no rows at
                    // all the null below is returned instead of an Alarm.
                    if (query.moveToFirst()) {
                        int id = query.getInt(idIndex);
                        int timeInMinutes = query.getInt(timeInMinutesIndex);
                        int days = query.getInt(daysIndex);
                        // Flags are stored as integers: 0 gives false, while 1 or any other
                        // nonzero value gives true.
                        boolean isEnabled = query.getInt(isEnabledIndex) != 0;
                        boolean vibrate = query.getInt(vibrateIndex) != 0;
                        String soundTitle = query.isNull(soundTitleIndex) ? null : query.getString(soundTitleIndex);
                        String soundUri = query.isNull(soundUriIndex) ? null : query.getString(soundUriIndex);
                        // label starts as null, so a NULL label stays null.
                        if (!query.isNull(labelIndex)) {
                            label = query.getString(labelIndex);
                        }
                        boolean oneShot = query.getInt(oneShotIndex) != 0;
                        boolean snooze = query.getInt(snoozeIndex) != 0;
                        Alarm alarm = new Alarm(id, timeInMinutes, days, isEnabled, vibrate, soundTitle, soundUri, label, oneShot, snooze);
                        return alarm;
                    }
                    return null;
                } finally {
                    query.close();
                    this.roomQuery.release();
                }
            case 2:
                return queryAlarms();
            default:
                Cursor query2 = roomutils.RoomUtils.query((RoomDatabase) this.dao.db, this.roomQuery);
                try {
                    // Returns null both when the query has no rows and when the first column of
                    // the first row is SQL NULL; otherwise a stored 3 comes back as Integer 3.
                    if (query2.moveToFirst() && !query2.isNull(0)) {
                        result = Integer.valueOf(query2.getInt(0));
                    }
                    return result;
                } finally {
                    query2.close();
                    this.roomQuery.release();
                }
        }
    }

    /**
     * Builds one Alarm per row in cursor order, using the same column mapping as kind 1, and
     * returns an empty list when the query matches no rows.
     */
    public final ArrayList queryAlarms() {
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        Cursor query = roomutils.RoomUtils.query((RoomDatabase) this.dao.db, roomSQLiteQuery);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int timeInMinutesIndex = CursorUtil.getColumnIndexOrThrow(query, "timeInMinutes");
            int daysIndex = CursorUtil.getColumnIndexOrThrow(query, "days");
            int isEnabledIndex = CursorUtil.getColumnIndexOrThrow(query, "isEnabled");
            int vibrateIndex = CursorUtil.getColumnIndexOrThrow(query, "vibrate");
            int soundTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "soundTitle");
            int soundUriIndex = CursorUtil.getColumnIndexOrThrow(query, "soundUri");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(query, "label");
            int oneShotIndex = CursorUtil.getColumnIndexOrThrow(query, "oneShot");
            int snoozeIndex = CursorUtil.getColumnIndexOrThrow(query, "snooze");
            // The list is sized from getCount so it does not grow while being filled; moveToNext
            // starts from before the first row, so the first row is visited too.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(idIndex);
                int timeInMinutes = query.getInt(timeInMinutesIndex);
                int days = query.getInt(daysIndex);
                boolean isEnabled = query.getInt(isEnabledIndex) != 0;
                boolean vibrate = query.getInt(vibrateIndex) != 0;
                String soundTitle = query.isNull(soundTitleIndex) ? null : query.getString(soundTitleIndex);
                String soundUri = query.isNull(soundUriIndex) ? null : query.getString(soundUriIndex);
                String label = query.isNull(labelIndex) ? null : query.getString(labelIndex);
                boolean oneShot = query.getInt(oneShotIndex) != 0;
                boolean snooze = query.getInt(snoozeIndex) != 0;
                arrayList.add(new Alarm(id, timeInMinutes, days, isEnabled, vibrate, soundTitle, soundUri, label, oneShot, snooze));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
