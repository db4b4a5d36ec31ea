/*
 * Holds one alarm sound, with a numeric id, a display title and a URI string.
 */
package com.renreria.alarmclock.common.data

data class AlarmSound(
    val id: Int,
    var title: String,
    var uri: String
)
