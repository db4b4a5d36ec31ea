/*
 * Refreshes the new-timer sheet's setup row after a timer sound is picked, showing the title of
 * the default timer sound as read now.
 */
package app.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.TimerConfigBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.ui.AlarmUtilsKt;
import app.timer.list.TimerViewHolder;
import app.timer.ui.NewTimerFragment;

/**
 * Kind 4: on "action_timer_sound_picked" the new-timer sheet's setup row (position 0) shows the new
 * default timer sound.
 */
public final class TimerSoundReceiver extends BroadcastReceiver {
    public final int kind;
    public final NewTimerFragment fragment;

    public TimerSoundReceiver(int kind, NewTimerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Skips a null intent, any other action and a sheet whose binding is gone, since the list
        // is reached through the binding.
        if (intent == null || !"action_timer_sound_picked".equals(intent.getAction()) || this.fragment.binding == null) {
            return;
        }
        RecyclerView.ViewHolder holder = ((RecyclerView) this.fragment.getBinding().list).findViewHolderForAdapterPosition(0);
        // Position 0 may have no bound holder or hold another row type, so only a TimerViewHolder
        // there is updated.
        if (holder instanceof TimerViewHolder) {
            ((TimerConfigBinding) ((TimerViewHolder) holder).binding.timerConfig).soundTitle.setText(AlarmUtilsKt.getDefaultTimerTitle(context));
        }
    }
}
