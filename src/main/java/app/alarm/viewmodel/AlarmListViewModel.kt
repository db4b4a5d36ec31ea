package app.alarm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import alarm.repository.AlarmRepository
import com.renreria.alarmclock.alarm.model.Alarm
import com.renreria.alarmclock.alarm.model.AlarmRepeat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AlarmListViewModel(@JvmField val repository: AlarmRepository) : ViewModel() {

    private val itemsState = MutableStateFlow<List<ListItem>>(emptyList())
    val items: StateFlow<List<ListItem>>
        get() = itemsState.asStateFlow()

    @JvmField var showBatteryTip = false
    @JvmField var pendingToggle: Pair<Int, Boolean>? = null

    // selected alarm state
    @JvmField val selectedAlarmState = MutableStateFlow<Alarm?>(null)
    val selectedAlarm: StateFlow<Alarm?> = selectedAlarmState.asStateFlow()

    var alarm: Alarm? = null


    @JvmField val saving: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The alarm being edited in the details sheet: the same flow as selectedAlarmState. */
    @JvmField val currentAlarm: MutableStateFlow<Alarm?> = selectedAlarmState

    /** The days of the repeat sheet. */
    @JvmField val repeatItems = MutableStateFlow<List<AlarmRepeat>?>(null)

    private val pendingAlarmState = MutableStateFlow<Alarm?>(null)
    val pendingAlarm: StateFlow<Alarm?> = pendingAlarmState.asStateFlow()

    private val alarmReceiver = AlarmBroadcastRegistration(
        repository,
        "DISABLE_ALARM_ACTION",
        AlarmIntentHandler(this)
    )

    init {
        // Registered for the whole ViewModel lifetime; onCleared unregisters it.
        alarmReceiver.register()
        // Read once at construction. This must run before buildAlarmItems, which uses it.
        showBatteryTip = repository.isBatteryOptimized()
        viewModelScope.launch {
            syncAlarmList(this@AlarmListViewModel) // entire flow runs inside VM scope
        }
    }

    /**
     * On the first load collectors see two emissions: this placeholder list first, then the full
     * list once the repository returns. A reload keeps the shown rows (and edit mode) until then.
     */
    suspend fun loadItems() {
        // Show immediate skeleton
        if (itemsState.value.isEmpty()) itemsState.value = listOf(HeaderItem, LoadingItem)

        // Load DB alarms and build real list
        val realItems = buildAlarmItems()

        itemsState.value = realItems
    }

    suspend fun buildAlarmItems(): List<ListItem> {
        val list = mutableListOf<ListItem>()
        list.add(HeaderItem)
        if (showBatteryTip) list.add(BatteryTipItem)

        val dbAlarms = repository.getAllAlarms()
            .map { AlarmItem(it) }

        val finalList = if (dbAlarms.isEmpty()) {
            listOf(EmptyItem())
        } else {
            dbAlarms
        }

        // The header and the tip come first, then the alarms or one EmptyItem when there are
        // none. For example, two alarms and showBatteryTip true give [HeaderItem, BatteryTipItem,
        // alarm, alarm].
        return list + finalList
    }


    /**
     * Returns false when the id is absent from the current list or already has the requested
     * state. True means a toggle was launched, not that it finished.
     */
    fun toggleAlarmEnabled(id: Int, enabled: Boolean): Boolean {
        val item = items.value.filterIsInstance<AlarmItem>()
            .find { it.alarm.id == id }

        return if (item == null || item.alarm.isEnabled == enabled) {
            false
        } else {
            viewModelScope.launch {
                writeAlarmEnabled(this@AlarmListViewModel, id, enabled, item)
            }
            true
        }
    }

    /**
     * With no selected alarm the selection stays null. Unhandled action types return without
     * emitting.
     */
    fun applyAlarmAction(action: AlarmAction) {
        val old = selectedAlarm.value
        selectedAlarmState.value = when (action) {
            is SetTimeAction   -> old?.copy(timeInMinutes = action.value)
            is SetMinuteAction -> old?.copy(timeInMinutes = old.timeInMinutes / 60 * 60 + action.value)
            is SetLabelAction  -> old?.copy(label = action.value)
            is SetDaysAction   -> old?.copy(days = action.value)
            is SetSoundAction  -> old?.copy(soundUri = action.value, soundTitle = action.title)
            is SetVibrateAction-> old?.copy(vibrate = action.value)
            is SetSnoozeAction -> old?.copy(snooze = action.value)
            else -> return
        }
    }

    /** The list's switch: the same as toggleAlarmEnabled. */
    fun toggleAlarm(id: Int, enabled: Boolean): Boolean = toggleAlarmEnabled(id, enabled)

    /** Applies a toggle that waited for the notification permission. */
    fun setAlarmEnabled(id: Int, enabled: Boolean): Boolean = toggleAlarmEnabled(id, enabled)

    /** Reloads the list in the view model's scope. */
    fun reloadItems() {
        viewModelScope.launch { loadItems() }
    }

    override fun onCleared() {
        super.onCleared()
        alarmReceiver.unregister()
    }
}
