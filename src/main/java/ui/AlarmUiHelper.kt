package ui

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O_MR1)
object AlarmUiHelper {
    fun showWhenLocked(activity: Activity) {
        activity.setShowWhenLocked(true)
    }

    fun turnScreenOn(activity: Activity) {
        activity.setTurnScreenOn(true)
    }
}
