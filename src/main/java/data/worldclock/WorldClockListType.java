/*
 * Gives Gson the full generic type, a List of WorldClockData, so a JSON array parses into those
 * records.
 */
package data.worldclock;

import com.renreria.alarmclock.world_clock.model.WorldClockData;

import java.util.List;

public final class WorldClockListType extends com.google.gson.reflect.TypeToken<List<? extends WorldClockData>> {
}
