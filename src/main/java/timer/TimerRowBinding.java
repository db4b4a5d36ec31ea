package timer;

import android.view.View;

/**
 * A timer list row binding: kind 3 the timer row (deleteButton, actionButton the play/pause ring),
 * kind 4 the recent row (deleteButton, actionButton the start button).
 */
public final class TimerRowBinding {
    public final Object root;
    public final Object deleteButton;
    public final Object actionButton;
    public final Object divider;
    public final Object counter;
    public final Object description;
    public final int kind;

    public TimerRowBinding(View root, Object delete, Object action, Object divider, Object counter, Object description, int kind) {
        this.root = root;
        this.deleteButton = delete;
        this.actionButton = action;
        this.divider = divider;
        this.counter = counter;
        this.description = description;
        this.kind = kind;
    }

    public final View getRoot() {
        return (View) this.root;
    }
}
