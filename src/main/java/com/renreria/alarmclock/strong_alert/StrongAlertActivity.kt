/*
 * Shows a full-screen alert over the lock screen for a firing alarm or timer, and keeps its clock
 * display current every minute. onCreate picks the path from the intent action, posts an automatic
 * dismissal and launches bindAlarm or bindTimer with this activity. setupEffects starts vibration,
 * a looping sound with a volume fade, and either audio focus or a muted music stream, reading the
 * alarm first and the timer second. Snooze and dismiss both end in dismissAlarm, which reschedules
 * or disables a non-snoozed alarm, restores saved volumes, stops playback and finishes. onDestroy
 * dismisses if nothing did so before.
 */
package com.renreria.alarmclock.strong_alert

import alarm.repository.AlarmRepository
import alert.AlertAction
import alert.bindAlarm
import alert.bindTimer
import alert.VolumeFadeTask
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.icu.util.Calendar
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.provider.AlarmClock
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.alarm.ui.getDefaultAlarmSound
import app.alarm.ui.getDefaultTimerSound
import base.BaseAlertActivity
import com.renreria.alarmclock.R
import com.renreria.alarmclock.alarm.AlarmService
import com.renreria.alarmclock.alarm.model.Alarm
import com.renreria.alarmclock.databinding.ActivityStrongAlertBinding
import com.renreria.alarmclock.timer.models.Timer
import kotlinx.coroutines.launch
import appcontext.ContextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StrongAlertActivity : BaseAlertActivity(), AudioManager.OnAudioFocusChangeListener {
    lateinit var binding: ActivityStrongAlertBinding

    // variables for media playing
    private var audioManager: AudioManager? = null
    private var mediaPlayer: MediaPlayer? = null
    var vibrator: Vibrator? = null
    private var initialAlarmVolume: Int? = null //this is where it will save initial volume so we can get back
    /**
     * Saved only when audio focus is refused and the music stream is muted; null means there is no
     * music volume to restore.
     */
    private var initialMusicVolume: Int? = null

    // alert state
    var alarm: Alarm? = null
    var timer: Timer? = null
    /**
     * Set by snoozeAlarm just before it dismisses, so that dismissAlarm does not cancel or
     * reschedule the alarm that was just snoozed.
     */
    private var snoozed = false
    /**
     * Tells onDestroy whether dismissAlarm already ran, so that an alert destroyed without user
     * action is still dismissed once.
     */
    private var dismissed = false

    /**
     * Registered in onCreate and unregistered in onDestroy. ACTION_TIME_TICK arrives once a
     * minute, which keeps the HH:mm display current.
     */
    val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateClock()
        }
    }
    /**
     * Runs the volume fade tasks, and is cleared in onDestroy so that no fade step runs after the
     * activity is gone.
     */
    val fadeHandler = Handler(Looper.getMainLooper())
    private val vibrateHandler = Handler(Looper.getMainLooper())
    private val alarmRepository: AlarmRepository by lazy {
        AlarmRepository(this)
    }
    /**
     * Holds the automatic dismissal posted in onCreate; onDestroy clears it so that a finished
     * activity is not dismissed again.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())

    /**
     * Exposes the private repository under the JVM method name alarmRepository.
     */
    @JvmName("alarmRepository")
    fun getAlarmRepository(): AlarmRepository = alarmRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContextUtils.configure(this)
        Log.i("AlertActivity", "onCreate: ")
        binding = ActivityStrongAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These flags let the alert show over the keyguard, wake the screen and keep it on; from
        // O_MR1 the same is also requested through the activity methods below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }

        registerReceiver(timeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
        updateClock()

        // dismiss automatically when nobody reacts in time
        when (intent.action) {
            "action_fire_timer" -> {
                // A timer alert dismisses itself after 5 × 60 × 1000 = 300000 ms, which is five
                // minutes.
                timeoutHandler.postDelayed({ dismissAlarm() }, 5 * 60 * 1000L)
                // bindTimer runs in the lifecycle scope, so it is cancelled if the activity is
                // destroyed first.
                lifecycleScope.launch {
                    bindTimer(this@StrongAlertActivity)
                }
            }

            "action_fire_alarm" -> {
                // An alarm alert runs AlertAction with code 1 after 30 × 60 × 1000 = 1800000 ms,
                // which is thirty minutes.
                timeoutHandler.postDelayed(AlertAction(this, 1), 30 * 60 * 1000L)
                lifecycleScope.launch {
                    bindAlarm(this@StrongAlertActivity)
                }
            }
        }

        // Creating a channel with an id that already exists does not add a second channel, so
        // repeating this on each onCreate leaves a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.alarm_missed)
            val description = getString(R.string.alarm_missed)
            val channel = NotificationChannel("alarm_missing_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT).apply {
                this.description = description
            }
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * A snooze action snoozes for its duration extra in minutes, or for the default when the extra
     * is missing (-1). Any other new intent dismisses. Without a loaded alarm, the snooze action
     * does nothing.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        if (newIntent.action == AlarmClock.ACTION_SNOOZE_ALARM) {
            val snoozeTime = newIntent.getIntExtra(AlarmClock.EXTRA_ALARM_SNOOZE_DURATION, -1)
            alarm?.apply {
                if (snoozeTime == -1) {
                    snoozeAlarm(this, null)
                } else {
                    snoozeAlarm(this, snoozeTime)
                }
            }
        } else {
            dismissAlarm()

        }
    }

    /**
     * Minutes become seconds for setupAlarmClock: null gives 9 × 60 = 540, and 5 gives 300.
     * Effects stop first, and snoozed is set before dismissAlarm so that dismissal skips the
     * cancel and reschedule.
     */
    fun snoozeAlarm(alarm: Alarm, snoozeTimes: Int?) {
        resetVolumeToInitialValue()

        if (snoozeTimes != null) {
            alarmRepository.setupAlarmClock(alarm, snoozeTimes * 60)
        } else {
            alarmRepository.setupAlarmClock(alarm, 9 * 60)
        }

        snoozed = true

        dismissAlarm()
    }

    /**
     * Uses the default locale, so the display shows for example 07:05 and a line such as Monday, 3
     * March.
     */
    private fun updateClock() {
        val locale = Locale.getDefault()

        val time = Date(Calendar.getInstance().timeInMillis)
        binding.currentTime.text = SimpleDateFormat("HH:mm", locale).format(time)
        binding.currentDate.text = SimpleDateFormat("EEEE, d MMMM", locale).format(time)
    }

    /**
     * Restores each saved volume, then stops and frees the player, cancels vibration and gives up
     * audio focus. The player and vibrator are nulled, so a second call only reapplies the saved
     * volumes.
     */
    private fun resetVolumeToInitialValue() {
        initialAlarmVolume?.let { volume ->
            try {
                audioManager?.setStreamVolume(
                    AudioManager.STREAM_ALARM,
                    volume, 0
                )
            } catch (e: SecurityException) {
                Log.d("AlertActivity", "resetVolumeToInitialValue: ", e)
            }
        }
        initialMusicVolume?.let { volume ->
            try {
                audioManager?.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    volume, 0
                )
            } catch (e: SecurityException) {
                Log.d("AlertActivity", "resetVolumeToInitialValue: music", e)
            }
        }
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null

        vibrator?.cancel()
        vibrator = null
        @Suppress("DEPRECATION")
        audioManager?.abandonAudioFocus(this)
    }

    /**
     * For an alarm that was not snoozed, cancels it, then schedules the next occurrence when days
     * is positive, or asks AlarmService to disable it when days is negative. A days value of 0
     * only cancels. With no alarm, as in a timer alert, it goes straight to cleanup.
     */
    fun dismissAlarm() {
        val localAlarm = alarm

        if(!snoozed && localAlarm != null) {
            alarmRepository.cancelAlarm(localAlarm)
            if (localAlarm.days > 0) {
                alarmRepository.scheduleNextAlarm(localAlarm)
            }
            if (localAlarm.days < 0) {
                val intent = Intent(this, AlarmService::class.java).apply {
                    action = "ACTION_DISABLE_ALARM"
                    putExtra("alarm_id", localAlarm.id)
                }
                startService(intent)
            }
        }

        // Set before cleanup so that onDestroy does not dismiss a second time.
        dismissed = true
        resetVolumeToInitialValue()
        finish()
        // Passing zero for both animations removes the closing transition.
        overridePendingTransition(0,0)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(9998)
    }

    fun setupEffects() {
        val manager = getSystemService(AUDIO_SERVICE) as AudioManager
        audioManager = manager
        // Saved before anything changes it, so that resetVolumeToInitialValue can restore it and
        // the fade has a target level.
        initialAlarmVolume = manager.getStreamVolume(AudioManager.STREAM_ALARM)

        // Vibration is on unless an alarm sets vibrate to false, so a timer-only alert with a null
        // alarm always vibrates. The pattern [500, 500] starts 500 ms from now.
        if (alarm?.vibrate != false) {
            val pattern = LongArray(2) { 500L }
            vibrateHandler.postDelayed({ vibrate(pattern) }, 500L)
        }

        // Takes the alarm's sound first, then the timer's, and uses silent when neither gives a
        // URI.
        val soundUri = alarm?.soundUri ?: timer?.soundUri ?: "silent"
        if (soundUri != "silent") {
            // A sound that can't be played gives way to the default one. If both fail, each player
            // is released, mediaPlayer stays null and no fade is posted. Vibration and focus
            // handling still go ahead.
            for (uri in listOf(Uri.parse(soundUri), if (alarm != null) getDefaultAlarmSound() else getDefaultTimerSound())) {
                try {
                    // Held from the start, so that a player that fails below is released.
                    MediaPlayer().apply {
                        mediaPlayer = this
                        setAudioStreamType(AudioManager.STREAM_ALARM)
                        setDataSource(this@StrongAlertActivity, uri)
                        isLooping = true
                        prepare()
                        start()
                    }
                    // raise the alarm volume gradually up to the user's level
                    fadeHandler.postDelayed(VolumeFadeTask(1.0f, initialAlarmVolume!!.toFloat(), this), 0L)
                    // Stops the loop so that the default sound does not replace a URI that played.
                    break
                } catch (e: Exception) {
                    Log.e("AlertActivity", "setupEffects: sound $uri failed", e)
                    mediaPlayer?.release()
                    mediaPlayer = null
                }
            }
        }

        // From O on, focus is requested with alarm usage; before O, it is requested for the music
        // stream. A missing manager or any exception counts as not granted.
        val focusGranted = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val audio = audioManager
                if (audio != null) {
                    audio.requestAudioFocus(
                        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
                            .setOnAudioFocusChangeListener(this)
                            .build()
                    ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                } else {
                    false
                }
            } else {
                @Suppress("DEPRECATION")
                audioManager?.requestAudioFocus(
                    this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
                ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            }
        } catch (e: Exception) {
            Log.e("AlertActivity", "setupEffects: music pause failed", e)
            false
        }

        // without audio focus, mute the music stream instead
        if (!focusGranted) {
            try {
                // Saved before muting, so that resetVolumeToInitialValue can bring the music
                // volume back.
                initialMusicVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
            } catch (e: SecurityException) {
                Log.e("AlertActivity", "setupEffects: music volume failed", e)
            }
        }
    }

    /**
     * Repeat index 0 loops the wait-500-ms, vibrate-500-ms pattern until resetVolumeToInitialValue
     * cancels it.
     */
    private fun vibrate(pattern: LongArray) {
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        @Suppress("DEPRECATION")
        vibrator?.vibrate(pattern, 0)
    }

    /**
     * Focus changes have no effect on playback.
     */
    override fun onAudioFocusChange(focusChange: Int) {
    }

    /**
     * Pending fade, vibration and timeout callbacks are removed so that none runs on a destroyed
     * activity. An undismissed alert is dismissed here; an alert already dismissed has its effects
     * reset again.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(timeTickReceiver)
        fadeHandler.removeCallbacksAndMessages(null)
        vibrateHandler.removeCallbacksAndMessages(null)
        timeoutHandler.removeCallbacksAndMessages(null)

        if (!dismissed) {
            dismissAlarm()
        } else {
            resetVolumeToInitialValue()
        }
    }

    companion object{
        private val DEFAULT_ZERO = 0
    }
}
