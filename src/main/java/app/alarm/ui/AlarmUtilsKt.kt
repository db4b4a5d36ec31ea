/*
 * Gathers app-wide helpers on Context for alarm and timer sounds, repeat-day text, notifications
 * and the clock screen's launch intent. Sound lookups read a stored URI string from the shared
 * "clock-preference" file and fall back to the system alarm ringtone. Title lookups resolve a URI
 * through RingtoneManager and fall back to a string resource. The JvmName annotations and
 * plain-function wrappers give Java callers fixed, non-clashing names. The timer repository is one
 * shared instance created on first access.
 */
@file:JvmName("AlarmUtilsKt")

package app.alarm.ui

import com.renreria.alarmclock.ClockActivity
import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import com.renreria.alarmclock.R
import com.renreria.alarmclock.alarm.model.Alarm
import com.renreria.alarmclock.alarm.model.AlarmKt
import app.timer.data.TimerRepository
import java.util.Locale

/**
 * An immediately invoked function computes this once; below API 33 it is empty, since
 * POST_NOTIFICATIONS only exists as a runtime permission from that level.
 */
@JvmField
val postNotificationsPermission: String =
    (fun(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.POST_NOTIFICATIONS else ""
    })()

/**
 * A type of 0 means alarm and any other value means timer. It only selects the preselected default
 * and the title; the picker type and its default entry are always the system alarm ringtone.
 */
fun createRingtonePickerIntent(
    context: Context,
    type: Int,
    currentUri: Uri?,
): Intent {
    return Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
        putExtra(
            RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
            currentUri ?: if (type == 0) context.getDefaultAlarmSound() else context.getDefaultTimerSound(),
        )
        putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
        putExtra(
            RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM),
        )
        putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
        putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM)
        putExtra(
            RingtoneManager.EXTRA_RINGTONE_TITLE,
            currentUri?.let { context.getRingtoneTitle(it) } ?: if (type == 0) {
                context.getDefaultAlarmTitle()
            } else {
                context.getDefaultTimerTitle()
            },
        )
    }
}

/**
 * Notification channels exist only from API 26, so older versions do nothing, and runCatching
 * swallows any failure from the service.
 */
fun deleteNotificationChannel2(context: Context, channelId: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        runCatching {
            val manager = context.applicationContext.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as
                NotificationManager
            manager.deleteNotificationChannel(channelId)
        }
    }
}

/**
 * weekDays is a mask of the AlarmKt day bits. One-shot masks for today or tomorrow read as never,
 * and the three preset masks get their own words.
 */
fun formatRepeatDays(context: Context, weekDays: Int): String {
    if (weekDays == AlarmKt.TOMORROW_BIT || weekDays == AlarmKt.TODAY_BIT) {
        return context.getString(R.string.never)
    }
    when (weekDays) {
        AlarmKt.EVERY_DAY_BIT -> return context.getString(R.string.every_day)
        AlarmKt.WEEK_DAYS_BIT -> return context.getString(R.string.week_days)
        AlarmKt.WEEKENDS_BIT -> return context.getString(R.string.weekend_days)
    }

    // The order must match R.array.week_days_short, since the i-th short name is kept when the
    // i-th bit is set. An array longer than seven entries would make flags[index] throw.
    val flags = listOf(
        AlarmKt.MONDAY_BIT, AlarmKt.TUESDAY_BIT, AlarmKt.WEDNESDAY_BIT, AlarmKt.THURSDAY_BIT,
        AlarmKt.FRIDAY_BIT, AlarmKt.SATURDAY_BIT, AlarmKt.SUNDAY_BIT,
    )
    val days = context.resources.getStringArray(R.array.week_days_short)
        .filterIndexed { index, _ -> flags[index] and weekDays != 0 }
    // Days are joined with commas, and the localized "and" goes before the last one: three picked
    // days A, B, C give "A, B and C". One day gets no separator, and no days fold to an empty
    // string that becomes never.
    return days
        .foldIndexed("") { index, accumulator, value ->
            accumulator + if (index == 0) value else {
                if (index == days.size - 1) " ${context.getString(R.string.and)} $value" else ", $value"
            }
        }
        .ifEmpty { context.getString(R.string.never) }
}

/**
 * Every helper here reads this same private file, so getPreferences and PreferenceStore see the
 * same values.
 */
inline fun Context.getPreferences(): SharedPreferences {
    return getSharedPreferences("clock-preference", Context.MODE_PRIVATE)
}

fun Context.getPreferenceStore(): PreferenceStore {
    return PreferenceStore(applicationContext)
}

fun Context.getDefaultAlarmTitle(): String {
    return try {
        // getRingtone may return null or throw for a bad URI; both cases fall back to the alarm
        // string.
        RingtoneManager.getRingtone(this, getDefaultAlarmSound())?.getTitle(this) ?: getString(R.string.alarm)
    } catch (ignored: Exception) {
        getString(R.string.alarm)
    }
}

fun Context.getDefaultAlarmSound(): Uri {
    // When no value is stored, the system alarm ringtone URI is returned; the timer lookup below
    // uses that same fallback.
    val defaultAlarmSound = getPreferenceStore().prefs.getString("default_alarm_sound", null)
    return defaultAlarmSound?.let(Uri::parse) ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
}

fun Context.getDefaultTimerTitle(): String {
    return try {
        // The timer title falls back to the alarm string as well.
        RingtoneManager.getRingtone(this, getDefaultTimerSound())?.getTitle(this) ?: getString(R.string.alarm)
    } catch (e: Exception) {
        getString(R.string.alarm)
    }
}

fun Context.getDefaultTimerSound(): Uri {
    val defaultTimerSound = getPreferenceStore().prefs.getString("default_timer_sound", null)
    return defaultTimerSound?.let(Uri::parse) ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
}

fun Context.getRingtoneTitle(uri: Uri): String {
    return try {
        RingtoneManager.getRingtone(this, uri)?.getTitle(this) ?: getString(R.string.alarm)
    } catch (ignored: Exception) {
        getString(R.string.alarm)
    }
}

/**
 * The first access builds the repository from the application context, and every later access
 * returns that same instance.
 */
inline val ContextWrapper.timerRepository: TimerRepository
    get() {
        if (TimerRepository.instance == null) {
            TimerRepository.instance = TimerRepository(applicationContext)
        }
        return TimerRepository.instance!!
    }

fun Context.cancelNotification(id: Int) {
    val notifyManager = applicationContext.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as
        NotificationManager
    notifyManager.cancel(id)
}

/**
 * Without this name, the extension above and this function would both compile to
 * cancelNotification(Context, int) and clash.
 */
@JvmName("cancelNotificationOf")
fun cancelNotification(context: Context, id: Int) = context.cancelNotification(id)

fun deleteNotificationChannel(context: Context, channelId: String) = deleteNotificationChannel2(context, channelId)

/**
 * The extension and the function below would otherwise share one JVM signature taking a
 * ContextWrapper.
 */
@JvmName("timerRepositoryOf")
fun ContextWrapper.getTimerRepositoryInstance(): TimerRepository = timerRepository

fun getTimerRepositoryInstance(context: ContextWrapper): TimerRepository = context.timerRepository

fun formatAlarmTime(alarm: Alarm): String {
    // timeInMinutes is split into hours and minutes, each padded to two digits: 455 gives 07:35.
    return String.format(Locale.getDefault(), "%02d:%02d", alarm.timeInMinutes / 60, alarm.timeInMinutes % 60)
}

/**
 * Opens the Alarms tab; a positive alarmId is passed on as "dismiss_alarm_id", -1 passes none.
 */
fun createContentIntent(context: Context, alarmId: Int): PendingIntent {
    val intent = Intent(context, ClockActivity::class.java).apply {
        putExtra("tab_extra", 1)
        if (alarmId > 0) putExtra("dismiss_alarm_id", alarmId)
    }
    // alarmId doubles as the request code, so each alarm keeps its own PendingIntent, while every
    // call with -1 shares one. FLAG_UPDATE_CURRENT replaces the extras of an existing match.
    return PendingIntent.getActivity(
        context,
        alarmId,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}

/**
 * prefs is only an alias; both properties return the object fetched once at construction.
 */
class PreferenceStore(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getPreferences()

    val prefs: SharedPreferences
        get() = preferences
}
