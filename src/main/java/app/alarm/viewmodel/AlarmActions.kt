package app.alarm.viewmodel

/** An edit of the alarm open in the details sheet, applied by AlarmListViewModel.applyAlarmAction. */
sealed class FontCallback

/** Time of day in minutes (hour * 60 + minute). */
class SetTimeAction(val value: Int) : FontCallback()

/** The repeat days mask (Mon = 1 ... Sun = 64). */
class SetHourAction(val value: Int) : FontCallback()

/** The minute within the hour. */
class SetMinuteAction(val value: Int) : FontCallback()

class SetLabelAction(val value: String) : FontCallback()

/** The sound's uri ("silent" for none) and title. */
class SetSoundAction(val value: String, val title: String) : FontCallback()

class SetVibrateAction(val value: Boolean) : FontCallback()

class SetSnoozeAction(val value: Boolean) : FontCallback()

/** The outcome of the notification-permission check. */
enum class PermissionResult {
    SUCCESS,
    SAVE_DATA_DIALOG_PERMISSION
}
