/*
 * Gson-mapped record of one world clock entry, pairing country and city names with a time zone id.
 */
package com.renreria.alarmclock.world_clock.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WorldClockData(
    @SerializedName("country") val country: String = "",
    @SerializedName("timezone") val timezoneId: String = "",
    @SerializedName("city") val cityName: String = ""
)
