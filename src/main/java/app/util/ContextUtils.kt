/*
 * Exposes the current minute of the day through a singleton.
 */
package app.util

import alarm.repository.currentMinutesOfDay

object ContextUtils {
    fun currentMinutes(): Int = currentMinutesOfDay()
}
