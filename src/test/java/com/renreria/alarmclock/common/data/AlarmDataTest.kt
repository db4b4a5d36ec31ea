package com.renreria.alarmclock.common.data

import com.renreria.alarmclock.alarm.model.Alarm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AlarmDataTest {
    @Before
    @After
    fun reset() = resetClockDatabase()

    @Test
    fun alarmsAreStoredChangedAndDeleted() = runBlocking<Unit> {
        val dao = ClockDatabase.getInstance(RuntimeEnvironment.getApplication()).alarmDao
        val id = dao.insert(Alarm(timeInMinutes = 7 * 60, soundTitle = "Bell", soundUri = "content://bell", label = "Run")).toInt()
        dao.insert(Alarm(timeInMinutes = 9 * 60, isEnabled = false))

        assertEquals(Alarm(id, 7 * 60, -1, true, true, "Bell", "content://bell", "Run", false, true), dao.getAlarmById(id))
        assertEquals(listOf(7 * 60, 9 * 60), dao.getAllAlarms().map { it.timeInMinutes })
        assertEquals(1, dao.updateAlarmEnabled(id, false))
        assertEquals(1, dao.updateAlarmDays(id, 31))
        assertEquals(Alarm(id, 7 * 60, 31, false, true, "Bell", "content://bell", "Run", false, true), dao.getAlarmById(id))
        assertEquals(1, dao.update(dao.getAlarmById(id)!!.copy(label = "Gym", isEnabled = true, snooze = false)))
        assertEquals(listOf(id), dao.getAllEnabledAlarms().map { it.id })
        assertEquals("Gym", dao.getAlarmById(id)!!.label)
        assertEquals(1, dao.delete(Alarm(id = id)))
        assertNull(dao.getAlarmById(id))
        assertEquals(1, dao.getAllAlarms().size)
    }
}
