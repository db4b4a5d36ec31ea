package app.alarm.databinding;

import topbar.TopBarBinding;

/**
 * A tab fragment's binding with its top bar, which callers name toolbar, topBar or header.
 */
public abstract class FragmentBinding {
    public final TopBarBinding toolbar;
    public final TopBarBinding topBar;
    public final TopBarBinding header;

    public FragmentBinding(TopBarBinding topBar) {
        this.toolbar = topBar;
        this.topBar = topBar;
        this.header = topBar;
    }
}
