/*
 * Turns a ringtone picker's result broadcast into a sound edit of the alarm open in the details
 * sheet, applied through that fragment's view model.
 */
package app.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.alarm.coroutines.AlarmDetailsFragment;
import app.alarm.ui.AlarmUtilsKt;
import app.alarm.viewmodel.SetSoundAction;

import com.renreria.alarmclock.R;

/**
 * Local broadcasts of a screen (kind 1: the details sheet gets "action_alarm_sound_picked" with
 * the picked sound; none picked means "silent").
 */
public final class ActionReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public ActionReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // target is cast without looking at kind, so it must be an AlarmDetailsFragment.
        AlarmDetailsFragment fragment = (AlarmDetailsFragment) target;
        Uri uri = intent.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
        // With no picked uri the alarm gets the "silent" sound and the localized Silent title;
        // otherwise it gets the uri's text and that ringtone's title.
        if (uri == null) {
            fragment.getViewModel().applyAlarmAction(new SetSoundAction("silent", context.getString(R.string.silent)));
        } else {
            fragment.getViewModel().applyAlarmAction(new SetSoundAction(uri.toString(), AlarmUtilsKt.getRingtoneTitle(context, uri)));
        }
    }
}
