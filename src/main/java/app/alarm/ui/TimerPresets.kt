package app.alarm.ui

import com.renreria.alarmclock.timer.models.Timer

/** The new-timer sheet's preset chips. */
object TimerPresets {
    @JvmField
    val presets: List<Timer> = listOf(60, 180, 300, 600, 900, 1800, 3600).map { Timer(seconds = it) }
}
