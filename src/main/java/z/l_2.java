package z;

import app.alarm.coroutines.AlarmsFragment;

/**
 * A details request queued until the alarm list is resumed (kind 1): shows the sheet for the id.
 */
public final class l_2 implements Runnable {
    public final int id;
    public final int kind;
    public final Object target;

    public l_2(int id, int kind, Object target) {
        this.id = id;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((AlarmsFragment) target).showAlarmDetails(id);
    }
}
