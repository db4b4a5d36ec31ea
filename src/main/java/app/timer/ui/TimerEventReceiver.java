/*
 * Broadcast receiver tied to the timer list fragment, whose work is chosen by the type given to
 * the constructor. Type 0 reloads the fragment's view model for any of three actions. Any other
 * type updates one row's sound title after a sound has been picked. Null intents and intents with
 * other actions are ignored.
 */
package app.timer.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.TimerConfigBinding;

import app.alarm.ui.AlarmUtilsKt;
import app.timer.list.TimerViewHolder;
import com.renreria.views.TextViewCustomFont;
import databinding.ContentBinding;
import recycler.BaseViewHolder;
import kotlinutils.KotlinChecks;

public final class TimerEventReceiver extends BroadcastReceiver {
    public final int type;
    public final TimerFragment owner;

    public TimerEventReceiver(TimerFragment fragment, int type) {
        super();
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;
        String str = null;
        TimerFragment fragment = this.owner;
        switch (this.type) {
            case 0:
                if (intent != null) {
                    str = intent.getAction();
                }
                if (str != null) {
                    boolean matches;
                    // The switch on hashCode narrows the candidates, and equals then confirms the
                    // exact action, because different strings can share a hash.
                    switch (str.hashCode()) {
                        case -1114564333:
                            matches = str.equals("action_timer_sound_picked");
                            break;
                        case -830266926:
                            matches = str.equals("action_refresh");
                            break;
                        case 1895692058:
                            matches = str.equals("action_delete_timer");
                            break;
                        default:
                            matches = false;
                            break;
                    }
                    // All three actions, refresh, delete and sound picked, lead to the same
                    // reload.
                    if (matches) {
                        fragment.getViewModel().reloadTimer();
                        return;
                    }
                }
                break;
            default:
                if (intent != null) {
                    action = intent.getAction();
                } else {
                    action = null;
                }
                // The hash comparison acts as a quick filter before the full string comparison.
                if (action != null && action.hashCode() == -1114564333 && action.equals("action_timer_sound_picked")) {
                    ContentBinding contentBinding = fragment.binding;
                    if (contentBinding != null) {
                        // Only the row at adapter position 1 is checked. If that row is not a
                        // TimerViewHolder, or is not currently laid out and so returns null,
                        // nothing changes.
                        BaseViewHolder holder = (BaseViewHolder) contentBinding.recyclerView.findViewHolderForAdapterPosition(1);
                        if (holder instanceof TimerViewHolder) {
                            TimerViewHolder setupHolder = (TimerViewHolder) holder;
                            TextViewCustomFont soundTitle = ((TimerConfigBinding) setupHolder.binding.timerConfig).soundTitle;
                            if (context != null) {
                                // With a null context, str stays null, so the sound title is set
                                // to null text.
                                str = AlarmUtilsKt.getDefaultTimerTitle(context);
                            }
                            soundTitle.setText(str);
                            return;
                        }
                        return;
                    }
                    // Reached only when binding is null, in which case the receiver throws instead
                    // of doing nothing.
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
