/*
 * Declares the suspend operations on stored alarms that AlarmDao_Impl implements; getAlarmById is
 * nullable for an id with no row, and delete returns the count of removed rows.
 */
package alarm.repository

import com.renreria.alarmclock.alarm.model.Alarm

interface AlarmDao {
    suspend fun addAll(alarms: List<Alarm>)

    suspend fun insert(alarm: Alarm): Long

    suspend fun update(alarm: Alarm): Int

    suspend fun getAlarmById(id: Int): Alarm?

    suspend fun getAllAlarms(): List<Alarm>

    suspend fun getAllEnabledAlarms(): List<Alarm>

    suspend fun updateAlarmEnabled(id: Int, enabled: Boolean): Int

    suspend fun updateAlarmDays(id: Int, days: Int): Int

    suspend fun delete(alarm: Alarm): Int
}
