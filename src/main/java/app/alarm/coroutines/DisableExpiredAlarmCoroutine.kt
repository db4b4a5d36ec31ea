/*
 * Disables a stored alarm by id when its days value is negative, then tells in-process receivers
 * through a local broadcast that carries that id. AlarmService launches
 * DisableExpiredAlarmCoroutine, whose invoke only calls disableExpiredAlarm.
 */
package app.alarm.coroutines

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renreria.alarmclock.alarm.AlarmService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun AlarmService.disableExpiredAlarm(id: Int) {
        val alarm = repository.getAlarmById(id) ?: return

        // A days value of zero or more returns here and leaves the alarm enabled.
        if (alarm.days >= 0) return

        val done = repository.updateAlarmEnabled(alarm.id, false)
        // No broadcast goes out when the repository reports that the update did not happen.
        if (done) {
            val localBroadcast = LocalBroadcastManager.getInstance(applicationContext)
            val broadcastIntent = Intent("DISABLE_ALARM_ACTION").apply {
                putExtra("alarm_id", alarm.id)
            }

            localBroadcast.sendBroadcast(broadcastIntent)
        }
    }

/**
 * Started by AlarmService with launch.
 */
class DisableExpiredAlarmCoroutine(
    private val service: AlarmService,
    private val id: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.disableExpiredAlarm(id)
}
