/*
 * Checks AlarmRepository against a fresh Room database. The default alarms are added only once. A
 * new alarm is then inserted, read back, changed field by field, updated as a whole and deleted,
 * leaving just the two defaults.
 */
package com.renreria.alarmclock.common.data

import alarm.repository.AlarmRepository
import com.renreria.alarmclock.alarm.model.Alarm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        val repository = AlarmRepository(RuntimeEnvironment.getApplication())
        // The second call returns false and adds nothing, as the size check at the end confirms.
        assertTrue(repository.addDefaultAlarms())
        assertFalse(repository.addDefaultAlarms())
        assertEquals(listOf(8 * 60 to "Good Morning", 17 * 60 to "Alarm"), repository.getAllAlarms().map { it.timeInMinutes to it.label })

        // insertAlarm returns the new row id as a Long. Fields not passed take their defaults,
        // which the expected value shows as days -1 and the flags true, true, false, true.
        val id = repository.insertAlarm(Alarm(timeInMinutes = 7 * 60, soundTitle = "Bell", soundUri = "content://bell", label = "Run")).toInt()
        assertEquals(Alarm(id, 7 * 60, -1, true, true, "Bell", "content://bell", "Run", false, true), repository.getAlarmById(id))
        assertTrue(repository.updateAlarmEnabled(id, false))
        assertTrue(repository.updateAlarmDays(id, 31))
        assertEquals(Alarm(id, 7 * 60, 31, false, true, "Bell", "content://bell", "Run", false, true), repository.getAlarmById(id))
        assertTrue(repository.updateAlarm(repository.getAlarmById(id)!!.copy(label = "Gym", snooze = false)))
        assertEquals(Alarm(id, 7 * 60, 31, false, true, "Bell", "content://bell", "Gym", false, false), repository.getAlarmById(id))
        // Only the id is given, so deletion goes by id.
        assertTrue(repository.deleteAlarm(Alarm(id = id)))
        assertNull(repository.getAlarmById(id))
        assertEquals(2, repository.getAllAlarms().size)
    }
}
