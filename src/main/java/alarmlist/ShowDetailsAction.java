package alarmlist;

import app.alarm.coroutines.AlarmsFragment;

/**
 * A details request queued until the alarm list is resumed: shows the sheet for the id.
 */
public final class ShowDetailsAction implements Runnable {
    public final int id;
    public final AlarmsFragment fragment;

    public ShowDetailsAction(int id, AlarmsFragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showAlarmDetails(id);
    }
}
