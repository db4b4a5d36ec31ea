package com.renreria.alarmclock.common.data

/**
 * ClockDatabase.INSTANCE outlives a test in the same JVM while its file does not: close it and
 * clear it so that each test opens its own database.
 */
fun resetClockDatabase() {
    val field = ClockDatabase::class.java.getDeclaredField("INSTANCE")
    field.isAccessible = true
    (field.get(null) as ClockDatabase?)?.close()
    field.set(null, null)
}
