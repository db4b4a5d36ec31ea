package com.renreria.alarmclock.alarm.model

/**
 * One row of the `alarm` table, in its column order. days is the Monday..Sunday bitmask of
 * AlarmKt, or TODAY_BIT/TOMORROW_BIT for a one-time alarm.
 */
data class Alarm(
    val id: Int = 0,
    val timeInMinutes: Int = 0,
    val days: Int = -1,
    val isEnabled: Boolean = true,
    val vibrate: Boolean = true,
    val soundTitle: String = "",
    val soundUri: String = "",
    val label: String = "",
    val oneShot: Boolean = false,
    val snooze: Boolean = true
)
