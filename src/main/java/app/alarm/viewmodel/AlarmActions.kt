package app.alarm.viewmodel

/** An edit of the alarm open in the details sheet, applied by AlarmListViewModel.applyAlarmAction. */
sealed class AlarmAction

/** Time of day in minutes (hour * 60 + minute). */
class SetTimeAction(val value: Int) : AlarmAction()

/** The repeat days mask (Mon = 1 ... Sun = 64). */
class SetDaysAction(val value: Int) : AlarmAction()

/** The minute within the hour. */
class SetMinuteAction(val value: Int) : AlarmAction()

class SetLabelAction(val value: String) : AlarmAction()

/** The sound's uri ("silent" for none) and title. */
class SetSoundAction(val value: String, val title: String) : AlarmAction()

class SetVibrateAction(val value: Boolean) : AlarmAction()

class SetSnoozeAction(val value: Boolean) : AlarmAction()

/** The outcome of the notification-permission check. */
enum class PermissionResult {
    SUCCESS,
    SAVE_DATA_DIALOG_PERMISSION
}
