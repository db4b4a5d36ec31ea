package app.alarm.viewmodel

import com.renreria.alarmclock.alarm.model.Alarm

/**
 * A row of the alarm list. id and itemId are the same value: the alarm id for alarm rows, a fixed
 * negative value for the other rows.
 */
sealed class ListItem(@JvmField val id: Int) {
    @JvmField
    val itemId: Int = id

    /** The same row with the same content. */
    open fun isSameItem(other: ListItem): Boolean = this == other
}

data class AlarmItem(@JvmField val alarm: Alarm) : ListItem(alarm.id)

/** The "Alarms" title row at the top of the list. */
object HeaderItem : ListItem(-1)

/** The loading row shown until the alarms are read. */
object LoadingItem : ListItem(-2)

/** The "no_alarms" row. */
class EmptyItem : ListItem(-3) {
    override fun equals(other: Any?): Boolean = other is EmptyItem

    override fun hashCode(): Int = id
}

/** The battery tip row, shown while the app's battery use is optimised. */
object BatteryTipItem : ListItem(-4)
