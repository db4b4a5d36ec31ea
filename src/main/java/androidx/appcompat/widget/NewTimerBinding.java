/*
 * Holds a sheet's views as untyped references plus a kind number. TimerConfigBinding extends it
 * through the root-only constructor and adds typed fields, and bindTimerConfig is the entry point
 * that builds that subclass.
 */
package androidx.appcompat.widget;

import android.view.View;

/**
 * Kind 2: the new-timer sheet (root, ad frame, Cancel, list, Start, title, top bar).
 * bindTimerConfig(view) binds the include timer_config, a TimerConfigBinding.
 */
public class NewTimerBinding {
    public final int kind;
    public final Object root;
    public final Object adFrame;
    public final Object cancelButton;
    public final Object list;
    public final Object startButton;
    public final Object title;
    public final Object topBar;

    public NewTimerBinding(View root, Object adFrame, Object cancelButton, Object list, Object startButton, Object title, Object topBar, int kind) {
        this.kind = kind;
        this.root = root;
        this.adFrame = adFrame;
        this.cancelButton = cancelButton;
        this.list = list;
        this.startButton = startButton;
        this.title = title;
        this.topBar = topBar;
    }

    /**
     * Used by subclasses: only root is set, the six other slots stay null and kind is 0.
     */
    NewTimerBinding(View root) {
        this(root, null, null, null, null, null, null, 0);
    }

    /**
     * Returns a TimerConfigBinding typed as its base class.
     */
    public static NewTimerBinding bindTimerConfig(View view) {
        return TimerConfigBinding.bind(view);
    }
}
