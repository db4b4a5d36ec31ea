/*
 * Holds the root ConstraintLayout of bottom_sheet_repeat and three of its views, all passed in by
 * the caller. The constructor only stores them and looks nothing up.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of bottom_sheet_repeat.
 */
public final class BottomSheetRepeatBinding {
    public final ConstraintLayout root;
    public final View adFrame;
    public final View cancelButton;
    public final View repeatList;

    public BottomSheetRepeatBinding(ConstraintLayout root, View adFrame, View cancelButton, View repeatList) {
        this.root = root;
        this.adFrame = adFrame;
        this.cancelButton = cancelButton;
        this.repeatList = repeatList;
    }
}
