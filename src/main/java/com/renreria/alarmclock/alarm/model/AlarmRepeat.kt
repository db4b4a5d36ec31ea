package com.renreria.alarmclock.alarm.model

/**
 * One day of the repeat sheet: its name, its bit in the days mask and whether it is picked.
 */
data class AlarmRepeat(
    val dayRepeat: String,
    val dayBit: Int,
    var isSelectDay: Boolean
)
