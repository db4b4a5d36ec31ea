/*
 * Stores alarms through the database's alarm DAO and schedules them with the system AlarmManager.
 * scheduleNextAlarm turns an alarm's day bits and minute-of-day into a delay in seconds and passes
 * it to setupAlarmClock, which registers an alarm clock. cancelAlarm removes that alarm by
 * building the same pending intent for it. addDefaultAlarms seeds two alarms once, guarded by a
 * preference flag.
 */
package alarm.repository

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.core.app.AlarmManagerCompat
import androidx.core.content.edit
import app.alarm.ui.getDefaultAlarmSound
import app.alarm.ui.getDefaultAlarmTitle
import app.alarm.ui.getPreferences
import com.renreria.alarmclock.R
import com.renreria.alarmclock.alarm.model.Alarm
import com.renreria.alarmclock.alarm.model.AlarmKt
import com.renreria.alarmclock.common.data.ClockDatabase
import java.util.Calendar
import kotlin.math.pow

class AlarmRepository(private val context: Context) {

    companion object {
        /**
         * Exposed as a static field to Java callers; it is null until something assigns it.
         */
        @JvmField
        var instance: AlarmRepository? = null
    }

    /**
     * The DAO is fetched once, when the repository is constructed.
     */
    private val alarmDao = ClockDatabase.getInstance(context).alarmDao

    fun setupAlarmClock(alarm: Alarm, timeInSecond: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The delay becomes an absolute wall-clock time; for example, 90 seconds gives now plus
        // 90000 ms.
        val time = System.currentTimeMillis() + timeInSecond * 1000
        try {
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 on, exact alarms need permission; without it the user sees a
                // toast and nothing is scheduled.
                if (alarmManager.canScheduleExactAlarms()) {
                    createAlarmIntent(context, -1)
                } else {
                    Toast.makeText(context, R.string.failed_to_schedule_alarm, Toast.LENGTH_LONG).show()
                    return
                }
            } else {
                createAlarmIntent(context, -1)
            }
            // The first pending intent is what the system shows for the alarm; the second fires,
            // and cancelAlarm matches it.
            AlarmManagerCompat.setAlarmClock(alarmManager, time, pendingIntent, createAlarmPendingIntent(context, alarm))
        } catch (e: Exception) {
            Log.e("AlarmRepository", "setupAlarmClock: ", e)
            Toast.makeText(context, R.string.failed_to_schedule_alarm, Toast.LENGTH_LONG).show()
        }
    }

    suspend fun addDefaultAlarms(): Boolean {
        // The flag defaults to true, so the first call inserts; it is cleared only after a
        // successful insert, so a failed insert is retried next time.
        if (!context.getPreferences().getBoolean("preference_pre_add_alarm", true)) {
            return false
        }
        return try {
            alarmDao.addAll(listOf(
                Alarm(
                    timeInMinutes = 8 * 60,
                    soundTitle = context.getDefaultAlarmTitle(),
                    soundUri = context.getDefaultAlarmSound().toString(),
                    label = "Good Morning",
                ),
                Alarm(
                    timeInMinutes = 17 * 60,
                    soundTitle = context.getDefaultAlarmTitle(),
                    soundUri = context.getDefaultAlarmSound().toString(),
                    label = "Alarm",
                )
            ))
            context.getPreferences().edit {
                putBoolean("preference_pre_add_alarm", false)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    suspend fun getAlarmById(id: Int) = alarmDao.getAlarmById(id)

    suspend fun getAllAlarms() = alarmDao.getAllAlarms()

    suspend fun updateAlarmEnabled(id: Int, enabled: Boolean): Boolean {
        // True only when at least one row changed, so an unknown id gives false.
        return alarmDao.updateAlarmEnabled(id, enabled) > 0
    }

    suspend fun updateAlarmDays(id: Int, days: Int): Boolean {
        return alarmDao.updateAlarmDays(id, days) > 0

    }

    fun scheduleNextAlarm(alarm: Alarm) {
        Log.i("AlarmRepository", "scheduleNextAlarm: $alarm")
        val calendar = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
        }
        val currentMinutes = currentMinutesOfDay()
        var minutes: Int = when (alarm.days) {
            // Example: an 8:00 alarm (480) at 22:00 (1320) gives 480 - 1320 + 1440 = 600 minutes.
            AlarmKt.TOMORROW_BIT -> alarm.timeInMinutes - currentMinutes + 24 * 60
            AlarmKt.TODAY_BIT -> alarm.timeInMinutes - currentMinutes
            else -> {
                // Look for the next selected weekday; bit 0 of days is Monday, bit 6 is Sunday
                for (i in 0..7) {
                    val day = calendar.get(Calendar.DAY_OF_WEEK)
                    // DAY_OF_WEEK runs from Sunday=1 to Saturday=7; Monday 2 gives 7 % 7 = 0, and
                    // Saturday 7 gives 12 % 7 = 5.
                    val dayBit = 2.0.pow(if (day + 5 > 6) (day + 5) % 7 else day + 5)
                    if (alarm.days and dayBit.toInt() != 0) {
                        // Today qualifies only if the alarm minute is still ahead.
                        val canSchedule = alarm.timeInMinutes > currentMinutes || i > 0
                        if (canSchedule) {
                            setupAlarmClock(
                                alarm,
                                ((alarm.timeInMinutes - currentMinutes) + (i * 24 * 60)) * 60 - calendar.get(Calendar.SECOND)
                            )
                            break
                        }
                    }
                    calendar.add(Calendar.DATE, 1)
                }
                // Returns here so the weekday case never reaches the single scheduling call below.
                return
            }
        }
        // For example, 600 minutes at second 15 gives 35985 seconds.
        setupAlarmClock(alarm, minutes * 60 - calendar.get(Calendar.SECOND))
    }

    suspend fun deleteAlarm(alarm: Alarm): Boolean {
        return alarmDao.delete(alarm) > 0
    }

    fun cancelAlarm(alarm: Alarm) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(createAlarmPendingIntent(context, alarm))
    }

    fun isBatteryOptimized(): Boolean {
        return context.isBatteryOptimized()
    }

    suspend fun getAllEnabledAlarms() = alarmDao.getAllEnabledAlarms()

    suspend fun getAlarm(id: Int) = alarmDao.getAlarmById(id)

    /** The context the repository was made with (for the alarm list's defaults and broadcasts). */
    val appContext: Context
        get() = context

    suspend fun insertAlarm(alarm: Alarm): Long = alarmDao.insert(alarm)

    suspend fun updateAlarm(alarm: Alarm): Boolean = alarmDao.update(alarm) > 0
}
