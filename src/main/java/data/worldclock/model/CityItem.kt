package data.worldclock.model

// The world clock list and the city picker call the world_clock entity CityItem.
typealias CityItem = com.renreria.alarmclock.world_clock.model.WorldClock
