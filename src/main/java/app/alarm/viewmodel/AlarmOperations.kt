package app.alarm.viewmodel

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import alarm.repository.AlarmRepository
import android.content.BroadcastReceiver
import android.content.IntentFilter
import app.alarm.ui.getDefaultAlarmSound
import app.alarm.ui.getDefaultAlarmTitle
import com.renreria.alarmclock.R
import com.renreria.alarmclock.alarm.model.Alarm
import com.renreria.alarmclock.alarm.model.AlarmKt
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * An operation that Java starts with launch(scope, block): invoke runs [run] with the continuation
 * launch gives it.
 */
abstract class LaunchedOperation : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    abstract suspend fun run()

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { run() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** Puts the alarm with itemId (or, for 0 and below, a new alarm with the default sound) in the sheet. */
class AlarmLoader(private val itemId: Int, private val vm: AlarmListViewModel, continuation: Continuation<*>?) : LaunchedOperation() {
    override suspend fun run() {
        val repository = vm.repository
        val alarm = if (itemId > 0) repository.getAlarmById(itemId) else null
        vm.selectedAlarmState.value = alarm ?: repository.appContext.let {
            // A Silent pick is stored as the text "null" (ClockActivity): new alarms are silent then.
            if (it.getDefaultAlarmSound().toString() == "null") Alarm(soundTitle = it.getString(R.string.silent), soundUri = "silent")
            else Alarm(soundTitle = it.getDefaultAlarmTitle(), soundUri = it.getDefaultAlarmSound().toString())
        }
    }
}

/** Cancels and deletes the alarm, then reloads the list. */
class AlarmDeleter(private val alarm: Alarm, private val vm: AlarmListViewModel, continuation: Continuation<*>?) : LaunchedOperation() {
    override suspend fun run() {
        vm.repository.cancelAlarm(alarm)
        vm.repository.deleteAlarm(alarm)
        vm.loadItems()
    }
}

/**
 * Inserts the alarm (id 0) or updates it, arms or cancels it, then reloads the list.
 */
class AlarmSaver(private val alarm: Alarm, private val vm: AlarmListViewModel, continuation: Continuation<*>?) : LaunchedOperation() {
    override suspend fun run() {
        val repository = vm.repository
        var saved = withOneShotDays(alarm)
        if (saved.id == 0) {
            saved = saved.copy(id = repository.insertAlarm(saved).toInt())
        } else {
            repository.updateAlarm(saved)
        }
        if (saved.isEnabled) {
            repository.scheduleNextAlarm(saved)
        } else {
            repository.cancelAlarm(saved)
        }
        vm.loadItems()
    }
}

/** Reloads the list (after the battery-optimisation state changed). */
class AlarmListReloader(private val vm: AlarmListViewModel, continuation: Continuation<*>?) : LaunchedOperation() {
    override suspend fun run() {
        vm.loadItems()
    }
}

/** Loads the list (ClockActivity's syncAlarms adds the default alarms on the first run and reloads). */
suspend fun syncAlarmList(vm: AlarmListViewModel) {
    vm.loadItems()
}

/** Writes isEnabled, arms or cancels the alarm, then reloads the list. */
suspend fun writeAlarmEnabled(vm: AlarmListViewModel, id: Int, enabled: Boolean, item: AlarmItem) {
    val repository = vm.repository
    repository.updateAlarmEnabled(id, enabled)
    val alarm = item.alarm.copy(isEnabled = enabled)
    if (enabled) {
        armAlarm(repository, alarm)
    } else {
        repository.cancelAlarm(alarm)
    }
    vm.loadItems()
}

/** Stores a one-time alarm's today/tomorrow days (withOneShotDays) and schedules the alarm. */
suspend fun armAlarm(repository: AlarmRepository, alarm: Alarm) {
    val days = withOneShotDays(alarm).days
    if (days != alarm.days) {
        repository.updateAlarmDays(alarm.id, days)
    }
    repository.scheduleNextAlarm(alarm.copy(days = days))
}

/**
 * A one-time alarm (days 0 or below) rings today (-1) when its time is still ahead, else tomorrow
 * (-2).
 */
fun withOneShotDays(alarm: Alarm): Alarm {
    if (alarm.days > 0) {
        return alarm
    }
    val now = Calendar.getInstance()
    val minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
    return alarm.copy(days = if (alarm.timeInMinutes > minutes) AlarmKt.TODAY_BIT else AlarmKt.TOMORROW_BIT)
}

/** Runs the handler on each local broadcast of action, between register and unregister. */
class AlarmBroadcastRegistration(
    private val repository: AlarmRepository,
    private val action: String,
    private val handler: (Intent) -> Unit
) {
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handler(intent)
        }
    }

    fun register() {
        LocalBroadcastManager.getInstance(repository.appContext).registerReceiver(receiver, IntentFilter(action))
    }

    fun unregister() {
        LocalBroadcastManager.getInstance(repository.appContext).unregisterReceiver(receiver)
    }
}

/** Reloads the list when an alarm was switched off from outside the list. */
class AlarmIntentHandler(private val vm: AlarmListViewModel) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        vm.reloadItems()
    }
}
