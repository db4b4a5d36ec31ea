/*
 * Holds the clock activity's views: the root, the ad frame, the bottom navigation and the main
 * frame. The constructor only stores them and looks nothing up.
 */
package holder;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renreria.views.view.BottomNavView;

/**
 * Views of activity_clock.
 */
public final class ActivityClockBinding {
    public final ConstraintLayout root;
    public final FrameLayout adFrame;
    public final BottomNavView bottomNav;
    public final FrameLayout mainFrame;

    public ActivityClockBinding(ConstraintLayout root, FrameLayout adFrame, BottomNavView bottomNav, FrameLayout mainFrame) {
        this.root = root;
        this.adFrame = adFrame;
        this.bottomNav = bottomNav;
        this.mainFrame = mainFrame;
    }
}
