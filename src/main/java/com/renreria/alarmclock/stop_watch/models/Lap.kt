package com.renreria.alarmclock.stop_watch.models

/**
 * A single companion `sorting` value governs every comparison, so all lists of laps sort by the
 * same rule.
 */
data class Lap(val id: Int, var lapTime: Long, var totalTime: Long) : Comparable<Lap> {
    companion object {
        var sorting = 1
    }

    // sorting is a set of bit flags: 1 = by id, 2 = by lap time, otherwise by total time;
    // the order is reversed when bit 1 or bit 4 is set
    override fun compareTo(other: Lap): Int {
        var result = 0
        if (sorting and 1 != 0) {
            result = if (id == other.id) 0 else if (id <= other.id) -1 else 1;
        } else if (sorting and 2 != 0) {
            result = if (lapTime == other.lapTime) 0 else if (lapTime <= other.lapTime) -1 else 1;
        } else {
            result =
                if (totalTime == other.totalTime) 0 else if (totalTime <= other.totalTime) -1 else 1;
        }

        // Example: sorting = 2 sorts by lap time ascending, while 6 (2 and 4) sorts by lap time
        // descending.
        if (sorting and 5 != 0)
            result *= -1
        return result
    }
}
