package com.renreria.alarmclock.timer.models

/**
 * One row of the `timers` table, in its column order. seconds is the set duration; the state
 * carries the time left while the timer runs or is paused.
 */
data class Timer(
    var id: Int = 0,
    val seconds: Int = 0,
    val state: TimerState = TimerState.Idle,
    val vibrate: Boolean = true,
    val soundUri: String = "",
    val soundTitle: String = "",
    val label: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val channelId: String? = null,
    val oneShot: Boolean = false
)
