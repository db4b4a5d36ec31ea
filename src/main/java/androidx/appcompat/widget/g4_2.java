package androidx.appcompat.widget;

import android.view.View;

/**
 * Kind 2: the new-timer sheet (b root, c ad frame, d Cancel, e list, f Start, g title, h top bar).
 * a(view) binds the include timer_config, a TimerConfigBinding.
 */
public class g4_2 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;

    public g4_2(View root, Object adFrame, Object cancelButton, Object list, Object startButton, Object title, Object topBar, int kind) {
        this.a = kind;
        this.b = root;
        this.c = adFrame;
        this.d = cancelButton;
        this.e = list;
        this.f = startButton;
        this.g = title;
        this.h = topBar;
    }

    g4_2(View root) {
        this(root, null, null, null, null, null, null, 0);
    }

    public static g4_2 a(View view) {
        return TimerConfigBinding.bind(view);
    }
}
