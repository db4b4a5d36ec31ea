package com.renreria.alarmclock.timer.models

/**
 * Holds the state in a field of the declared type TimerState, so that Gson writes and reads it
 * through the TimerState type adapter.
 */
data class StateWrapper(val state: TimerState)
