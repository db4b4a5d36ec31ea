/*
 * Keeps the timers' countdowns in a started service. onCreate restores saved timers, and each
 * start command goes to ServiceActionCoroutine. startTimer and stopTimer add or cancel the
 * TimerTicker for a timer's id and record the new state through updateState. updateState runs the
 * saves on the main-thread scope one at a time. onTimerTicked refreshes a notification for each
 * timer, and onDestroy cancels every ticker and then the scope.
 */
package com.renreria.alarmclock.timer

import com.renreria.alarmclock.ClockActivity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.timer.actions.ServiceActionCoroutine
import app.timer.actions.TimerTicker
import app.timer.actions.restoreTimers
import com.renreria.alarmclock.R
import com.renreria.alarmclock.timer.models.Timer
import com.renreria.alarmclock.timer.models.TimerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import format.Durations
/**
 * Started service that runs one TimerTicker per running timer and handles the timer actions.
 */
class TimerService : Service() {

    /**
     * Tickers keyed by timer id. startTimer and stopTimer keep at most one entry per id, and
     * onDestroy empties the map.
     */
    val timers: MutableMap<Int, TimerTicker> = mutableMapOf()

    // Main: CountDownTimer needs a Looper.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Keeps the state saves in the order they were asked for.
    private val saveLock = Mutex()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        scope.launch { restoreTimers(this@TimerService) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed. onStartCommand
        // may then get a null intent, which is passed on as it is.
        scope.launch { ServiceActionCoroutine(intent, this@TimerService) }
        return START_STICKY
    }

    override fun onDestroy() {
        // Tickers are cancelled before the scope. Cancelling the scope also cancels any state save
        // still waiting on the lock.
        timers.values.forEach { it.cancel() }
        timers.clear()
        scope.cancel()
        super.onDestroy()
    }

    /** The saved tick of a Running or Paused timer, else its full time. */
    private fun timeLeft(timer: Timer): Long = when (val state = timer.state) {
        is TimerState.Running -> state.tick
        is TimerState.Paused -> state.tick
        else -> Durations.toMillis(timer.seconds)
    }

    fun createTicker(timer: Timer): TimerTicker = TimerTicker(timeLeft(timer), this, timer)

    fun startTimer(timer: Timer) {
        timers.remove(timer.id)?.cancel()
        val ticker = createTicker(timer)
        timers[timer.id] = ticker
        ticker.start()
        // Running records the full duration and the time left before the restart. A Paused timer
        // with tick 30000 resumes at 30000, while an Idle timer starts from Durations.toMillis of
        // its seconds.
        updateState(timer, TimerState.Running(Durations.toMillis(timer.seconds), timeLeft(timer)))
    }

    fun stopTimer(timer: Timer) {
        timers.remove(timer.id)?.cancel()
        updateState(timer, TimerState.Paused(Durations.toMillis(timer.seconds), timeLeft(timer)))
    }

    fun updateState(timer: Timer, state: TimerState) {
        scope.launch {
            saveLock.withLock { app.timer.actions.RefreshBroadcastCoroutine(timer, state, this@TimerService) }
        }
    }

    /** Shows the running timer's time left in an ongoing notification under the timer's id. */
    fun onTimerTicked(timer: Timer) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(RUNNING_CHANNEL, getString(R.string.timers), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Request code 1 with FLAG_UPDATE_CURRENT gives every timer the same PendingIntent. 3 is
        // the timers index in TabSwitchListener's numbering.
        val content = PendingIntent.getActivity(
            this, 1, Intent(this, ClockActivity::class.java).putExtra("tab_extra", 3),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // A timer that is not Running shows 0.
        val tick = (timer.state as? TimerState.Running)?.tick ?: 0L
        val notification = NotificationCompat.Builder(this, RUNNING_CHANNEL)
            .setSmallIcon(R.drawable.timer_nav)
            .setContentTitle(timer.label.ifEmpty { getString(R.string.timer) })
            .setContentText(format.Durations.formatTick(tick))
            .setContentIntent(content)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSilent(true)
            .build()
        // Notifying again under the same id replaces the earlier notification, so each timer keeps
        // one that updates in place, and setOnlyAlertOnce keeps the updates from alerting.
        manager.notify(timer.id, notification)
    }

    companion object {
        const val RUNNING_CHANNEL = "timer_running_channel"
    }
}
