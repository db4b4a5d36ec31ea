/*
 * Handles taps on the timer detail screen, with one behaviour per type given to the constructor:
 * Done, cancel, start, stop and choosing a sound. The timer is identified by the extra_timer_id
 * argument of the owning TimerDetailFragment. That argument is read fresh on each tap, and 0 is
 * used when the fragment has no arguments. Branches that need a Context or an Activity do nothing
 * when the fragment has none, for example when it is not attached.
 */
package app.timer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;

import app.alarm.ui.AlarmUtilsKt;
import com.renreria.alarmclock.timer.TimerService;
import com.renreria.alarmclock.timer.models.Timer;
import kotlinutils.KotlinChecks;
import app.timers.TimerUtils;

public final class TimerDetailClickListener implements View.OnClickListener {
    public final int type;
    public final TimerDetailFragment owner;

    public TimerDetailClickListener(TimerDetailFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = 0;
        TimerDetailFragment owner = this.owner;
        switch (this.type) {
            case 0:
                KotlinChecks.checkNotNullParameter("this$0", owner);
                // A focused label field may hold text not yet given to the view model. Done saves
                // that text, calls sendWindowTokenToUi and clears focus before leaving.
                if (owner.getBinding().timerConfig.labelEdit.isFocused()) {
                    owner.getViewModel().setLabel(owner.getBinding().timerConfig.labelEdit.getText().toString());
                    owner.getBinding().timerConfig.labelEdit.sendWindowTokenToUi();
                    owner.getBinding().timerConfig.labelEdit.clearFocus();
                }
                owner.navigateToList();
                return;
            case 1:
                KotlinChecks.checkNotNullParameter("this$0", owner);
                Context context = owner.getContext();
                if (context != null) {
                    BaseBundle bundle = owner.getArguments();
                    // Cancel navigates back to the list even when there is no context and nothing
                    // was cancelled.
                    TimerUtils.cancelTimer(context, bundle != null ? bundle.getInt("extra_timer_id", 0) : defaultIndex);
                }
                owner.navigateToList();
                return;
            case 2:
                KotlinChecks.checkNotNullParameter("this$0", owner);
                Context context2 = owner.getContext();
                if (context2 != null) {
                    BaseBundle bundle2 = owner.getArguments();
                    // Unlike cancel, start does not navigate away from this screen.
                    TimerUtils.startTimer(context2, bundle2 != null ? bundle2.getInt("extra_timer_id", 0) : defaultIndex);
                }
                return;
            case 3:
                KotlinChecks.checkNotNullParameter("this$0", owner);
                Context context3 = owner.getContext();
                if (context3 != null) {
                    BaseBundle bundle3 = owner.getArguments();
                    int id = bundle3 != null ? bundle3.getInt("extra_timer_id", 0) : defaultIndex;
                    // Stop goes straight to TimerService through an explicit intent that carries
                    // the timer id under the same key, not through TimerUtils.
                    Intent intent = new Intent("action_stop_timer");
                    intent.setClass(context3, TimerService.class);
                    intent.putExtra("extra_timer_id", id);
                    context3.startService(intent);
                }
                return;
            default:
                KotlinChecks.checkNotNullParameter("this$0", owner);
                Context context5 = owner.getContext();
                // The picker is started with startActivityForResult, which needs an Activity, so a
                // context of any other kind makes the tap do nothing. The result returns to that
                // activity under request code 1002.
                Activity activity = context5 instanceof Activity ? (Activity) context5 : null;
                if (activity != null) {
                    Uri selectedUri = null;
                    // When both the timer and its sound URI are present, that URI is passed as the
                    // selected one. Otherwise null is passed.
                    Timer timer = owner.getViewModel().timerState.getValue();
                    if (timer != null) {
                        String soundUri = timer.getSoundUri();
                        if (soundUri != null) {
                            selectedUri = Uri.parse(soundUri);
                            KotlinChecks.checkNotNullExpressionValue("parse(this)", selectedUri);
                        }
                    }
                    activity.startActivityForResult(AlarmUtilsKt.createRingtonePickerIntent(activity, 1, selectedUri), 1002);
                }
                return;
        }
    }
}
