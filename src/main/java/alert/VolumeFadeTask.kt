package alert

import android.media.AudioManager
import android.util.Log
import com.renreria.alarmclock.strong_alert.StrongAlertActivity

/**
 * Sets the alarm stream to volume and, while it is below target, posts the next step one second
 * later on the activity's fadeHandler.
 */
class VolumeFadeTask(
    val volume: Float,
    val target: Float,
    val activity: StrongAlertActivity,
) : Runnable {
    override fun run() {
        val audioManager = activity.getSystemService(AudioManager::class.java)
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume.toInt(), 0)
        } catch (e: SecurityException) {
            Log.d("AlertActivity", "fade: ", e)
        }
        if (volume < target) {
            activity.fadeHandler.postDelayed(VolumeFadeTask(volume + 1, target, activity), 1000L)
        }
    }
}
