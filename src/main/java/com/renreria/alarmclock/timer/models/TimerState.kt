package com.renreria.alarmclock.timer.models

/**
 * The state of a timer. total and tick are milliseconds: the full duration and the time left.
 */
sealed class TimerState {
    data object Idle : TimerState()

    data class Running(val total: Long, val tick: Long) : TimerState()

    data class Paused(val total: Long, val tick: Long) : TimerState()

    data object Finished : TimerState()

    data object Recent : TimerState()
}
