package data.worldclock.model

// Rows of the world clock list: the add row first, then loading, empty or the cities.
sealed class ListItem

object AddWorldClockItem : ListItem()

object LoadingItem : ListItem()

object EmptyItem : ListItem()

data class WorldClockItem(val city: CityItem) : ListItem()
