package data.worldclock;

import com.renreria.alarmclock.world_clock.model.WorldClockData;

import java.util.List;

/**
 * Subclassing keeps List<? extends WorldClockData> in the class signature, where reflection can
 * read it.
 */
public final class WorldClockListType extends i2.a_2<List<? extends WorldClockData>> {
}
