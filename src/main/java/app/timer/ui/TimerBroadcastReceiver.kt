package app.timer.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.alarm.ui.getRingtoneTitle
import app.timers.TimerSaver
import com.renreria.alarmclock.R
import kotlinx.coroutines.launch

/**
 * One receiver class serves two registrations, and mode selects which actions it handles.
 */
internal class TimerBroadcastReceiver(

        /**
         * A [TimerDetailFragment] which this [BroadcastReceiver] enables access to.
         * This helper lets the callback update the UI, or change certain properties of the timer.
         */
        private val owner: TimerDetailFragment,

        /**
         * 0 handles timer refresh and delete broadcasts; any other value handles a picked ringtone.
         */
        private val mode: Int

) : BroadcastReceiver() {

    override fun onReceive(context: Context?, mIntent: Intent?) {
        when (mode) {
            // Mode 0 returns after its actions, so it never reaches the ringtone handling.
            0 -> owner.apply {
                when (mIntent?.action) {
                    "action_refresh" -> {
                        // The id defaults to 0 on both sides. A broadcast without an id therefore
                        // matches a fragment whose arguments lack one.
                        val id = mIntent.getIntExtra("extra_timer_id", 0)

                        //
                        // Reload only when the broadcast concerns
                        // the timer shown by this fragment.
                        //
                        arguments?.also { args ->
                            if (id == args.getInt("extra_timer_id", 0)) {
                                getViewModel().reloadTimer()
                            }
                        }
                    }
                    "action_delete_timer" -> {
                        // A delete for the shown timer is handled like a refresh, with a reload.
                        val id = mIntent.getIntExtra("extra_timer_id", 0)

                        arguments?.also { args ->
                            if (id == args.getInt("extra_timer_id", 0)) {
                                getViewModel().reloadTimer()
                            }
                        }
                    }
                }
                return
            }
        }
        owner.apply {
            when (mIntent?.action) {
                "action_timer_sound_picked" -> {
                    // The URI is null only when the extra is missing.
                    val uri = mIntent.getStringExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                        ?.toUri()

                    //
                    // If the URI is missing,
                    // do not continue.
                    //
                    if (uri != null) {
                        //
                        // Store the picked ringtone on the current timer.
                        //
                        getViewModel().run {
                            // If no timer state is loaded yet, the picked ringtone is dropped.
                            timerState.value?.copy(
                                // The picker's Silent arrives as the text "null".
                                soundUri = if (uri.toString() == "null") "silent" else uri.toString(),
                                soundTitle = if (uri.toString() == "null") repository.context.getString(R.string.silent) else repository.context.getRingtoneTitle(uri)
                            )?.also {
                                // The save runs on the view model's scope, so onReceive returns
                                // before it finishes.
                                viewModelScope.launch { TimerSaver(this@run, it).save() }
                            }
                        }
                    }
                }
            }
        }
    }
}
