package ui.textinput

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The API 26 calls of the alert screen: the missed-alarm channel and the audio focus request.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelHelper {
    fun beginChannel() {}

    fun createChannel(name: CharSequence): NotificationChannel =
        NotificationChannel("alarm_missing_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT)

    fun configureChannel(channel: NotificationChannel) {}

    fun beginFocusRequest() {}

    fun focusRequestBuilder(): AudioFocusRequest.Builder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
}
