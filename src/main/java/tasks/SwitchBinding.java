package tasks;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The views of my_switch_view: the root FrameLayout is also the track, switch_bar the thumb.
 */
public final class SwitchBinding {
    public final FrameLayout root;
    public final View thumb;
    public final FrameLayout track;

    public SwitchBinding(FrameLayout root, View thumb, FrameLayout track) {
        this.root = root;
        this.thumb = thumb;
        this.track = track;
    }
}
