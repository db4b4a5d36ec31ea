package actions;

import app.timer.ui.TimerFragment;

/**
 * An action queued until the fragment is resumed; kind 9 reloads the timer list.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((TimerFragment) this.target).reloadTimers();
    }
}
