package timer;

import android.view.View;

/**
 * A timer list row binding: kind 3 the timer row (c delete, d play/pause ring), kind 4 the recent
 * row (c delete, d start); b is the root, e the divider, f the counter and g the description.
 */
public final class w_2 {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final int a;

    public w_2(View root, Object delete, Object action, Object divider, Object counter, Object description, int kind) {
        this.b = root;
        this.c = delete;
        this.d = action;
        this.e = divider;
        this.f = counter;
        this.g = description;
        this.a = kind;
    }

    public final View c() {
        return (View) this.b;
    }
}
