package data.worldclock

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import app.alarm.ui.getPreferences
import com.renreria.alarmclock.common.data.ClockDatabase
import com.renreria.alarmclock.world_clock.model.WorldClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.Type
import java.util.TimeZone

class WorldClockRepository(@JvmField val context: Context) {

    companion object {
        @JvmField
        var instance: WorldClockRepository? = null
    }

    /** The element type of assets/cities.json, for Gson. */
    @JvmField
    val listType: Type = WorldClockListType().type

    private val worldClockDao = ClockDatabase.getInstance(context).worldClockDao

    /** The saved clocks in their saved order. */
    suspend fun getWorldClocks(): List<WorldClock> = worldClockDao.getAll()

    /**
     * Adds the city of the device's time zone, once: a list the user emptied stays empty. False
     * when nothing was added.
     */
    suspend fun insertDefaultWorldClocks(): Boolean {
        if (!context.getPreferences().getBoolean("preference_pre_add_world_clock", true)) {
            return false
        }
        val local = loadAll().firstOrNull { it.id == TimeZone.getDefault().id } ?: return false
        // Cleared only after the insert succeeds, so a failed insert is retried on the next start.
        return insertWorldClock(local).also { added ->
            if (added) context.getPreferences().edit { putBoolean("preference_pre_add_world_clock", false) }
        }
    }

    /**
     * Every city of assets/cities.json, in file order; empty when the file is missing or malformed.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadAll(): List<WorldClock> = withContext(
        Dispatchers.IO, LoadWorldClocksCoroutine(this, null) as suspend CoroutineScope.() -> List<WorldClock>
    )

    /** The names the continuation classes call. */
    suspend fun getAll() = getWorldClocks()

    suspend fun insert(worldClock: WorldClock) = insertWorldClock(worldClock)

    suspend fun delete(worldClock: WorldClock) = deleteWorldClock(worldClock)

    /**
     * Adds the clock after the saved ones. False when its time zone is already saved or the
     * insert fails.
     */
    suspend fun insertWorldClock(worldClock: WorldClock): Boolean {
        return try {
            val order = (worldClockDao.getAll().maxOfOrNull { it.order } ?: -1) + 1
            worldClockDao.insert(worldClock.copy(order = order))
            true
        } catch (e: Exception) {
            Log.e("WorldClockRepository", "insertWorldClock: ", e)
            false
        }
    }

    suspend fun deleteWorldClock(worldClock: WorldClock): Boolean {
        return worldClockDao.delete(worldClock) > 0
    }

    /** Each saved clock takes its index in ids as its order. */
    suspend fun saveOrder(ids: List<String>) {
        val worldClocks = worldClockDao.getAll().associateBy { it.id }
        ids.forEachIndexed { index, id ->
            worldClocks[id]?.let { worldClockDao.upsert(it.copy(order = index)) }
        }
    }
}
