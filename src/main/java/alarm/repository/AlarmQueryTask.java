package alarm.repository;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import com.renreria.alarmclock.alarm.model.Alarm;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs roomQuery against the database. Every path closes the cursor and then calls g on the query,
 * on return and on exception.
 */
public final class AlarmQueryTask implements Callable {
    // Selects which query this task runs: 0 and 2 list alarms, 1 loads one alarm, others read a single int.
    public final int kind;
    public final AlarmDao_Impl dao;
    public final RoomSQLiteQuery roomQuery;

    public AlarmQueryTask(AlarmDao_Impl dao, RoomSQLiteQuery roomQuery, int i) {
        this.kind = i;
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    @Override
    public final Object call() {
        String str = null;
        Integer result = null;
        switch (this.kind) {
            case 0:
                return queryAlarms();
            case 1:
                // Only the first row is read. With no row the result is null.
                Cursor query = roomutils.RoomUtils.query((RoomDatabase) this.dao.b, this.roomQuery);
                try {
                    int columnIndexOf = roomutils.RoomUtils.getColumnIndexOrThrow(query, "id");
                    int columnIndexOf2 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "timeInMinutes");
                    int columnIndexOf3 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "days");
                    int columnIndexOf4 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "isEnabled");
                    int columnIndexOf5 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "vibrate");
                    int columnIndexOf6 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "soundTitle");
                    int columnIndexOf7 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "soundUri");
                    int columnIndexOf8 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "label");
                    int columnIndexOf9 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "oneShot");
                    int columnIndexOf10 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "snooze");
                    if (query.moveToFirst()) {
                        int i = query.getInt(columnIndexOf);
                        int i2 = query.getInt(columnIndexOf2);
                        int i3 = query.getInt(columnIndexOf3);
                        // Any non-zero stored value reads as true, matching the 1/0 that the
                        // insert adapter writes.
                        boolean isEnabled = query.getInt(columnIndexOf4) != 0;
                        boolean vibrate = query.getInt(columnIndexOf5) != 0;
                        String string = query.isNull(columnIndexOf6) ? null : query.getString(columnIndexOf6);
                        String string2 = query.isNull(columnIndexOf7) ? null : query.getString(columnIndexOf7);
                        // str starts as null, so a NULL label stays null.
                        if (!query.isNull(columnIndexOf8)) {
                            str = query.getString(columnIndexOf8);
                        }
                        boolean oneShot = query.getInt(columnIndexOf9) != 0;
                        boolean snooze = query.getInt(columnIndexOf10) != 0;
                        Alarm alarm = new Alarm(i, i2, i3, isEnabled, vibrate, string, string2, str, oneShot, snooze);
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
                Cursor query2 = roomutils.RoomUtils.query((RoomDatabase) this.dao.b, this.roomQuery);
                try {
                    // The result is null both for an empty result and for an SQL NULL in column 0,
                    // so callers cannot treat a missing value as 0.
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
     * Maps every row to an Alarm. A query with no rows gives an empty list, never null.
     */
    public final ArrayList queryAlarms() {
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        Cursor query = roomutils.RoomUtils.query((RoomDatabase) this.dao.b, roomSQLiteQuery);
        try {
            int columnIndexOf = roomutils.RoomUtils.getColumnIndexOrThrow(query, "id");
            int columnIndexOf2 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "timeInMinutes");
            int columnIndexOf3 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "days");
            int columnIndexOf4 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "isEnabled");
            int columnIndexOf5 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "vibrate");
            int columnIndexOf6 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "soundTitle");
            int columnIndexOf7 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "soundUri");
            int columnIndexOf8 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "label");
            int columnIndexOf9 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "oneShot");
            int columnIndexOf10 = roomutils.RoomUtils.getColumnIndexOrThrow(query, "snooze");
            // The list is sized to the row count up front.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext also visits the first one.
            while (query.moveToNext()) {
                int i = query.getInt(columnIndexOf);
                int i2 = query.getInt(columnIndexOf2);
                int i3 = query.getInt(columnIndexOf3);
                boolean isEnabled = query.getInt(columnIndexOf4) != 0;
                boolean vibrate = query.getInt(columnIndexOf5) != 0;
                String soundTitle = query.isNull(columnIndexOf6) ? null : query.getString(columnIndexOf6);
                String soundUri = query.isNull(columnIndexOf7) ? null : query.getString(columnIndexOf7);
                String label = query.isNull(columnIndexOf8) ? null : query.getString(columnIndexOf8);
                boolean oneShot = query.getInt(columnIndexOf9) != 0;
                boolean snooze = query.getInt(columnIndexOf10) != 0;
                arrayList.add(new Alarm(i, i2, i3, isEnabled, vibrate, soundTitle, soundUri, label, oneShot, snooze));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
