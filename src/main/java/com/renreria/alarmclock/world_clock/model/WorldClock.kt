package com.renreria.alarmclock.world_clock.model

/**
 * One row of the `world_clock` table, in its column order. The time zone id is the key; Kotlin
 * reads it as id.
 */
data class WorldClock @JvmOverloads constructor(
    @JvmField val timezoneId: String,
    @JvmField val name: String,
    @JvmField val country: String,
    @JvmField val order: Int = 0,
    @JvmField val widgetId: Long = 0
) {
    val id: String
        get() = timezoneId
}
