package dialogs;

import app.dialogs.ScreenRatioFragment;

/**
 * A bottom sheet sized to a fraction of the screen height.
 */
public abstract class BaseBottomSheet extends ScreenRatioFragment {
}
