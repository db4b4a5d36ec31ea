package com.renreria.alarmclock.city.model

import data.worldclock.model.CityItem

// Rows of the city picker: a letter header or a city.
sealed class WorldClockModel {
    data class HeaderWorldClock(val char: String) : WorldClockModel()

    data class MyWorldClock(val worldClock: CityItem) : WorldClockModel()
}
