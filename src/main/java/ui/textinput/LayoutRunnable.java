package ui.textinput;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayouts;

public final class LayoutRunnable
        implements
        Runnable {

    public final int type;
    public final TextInputLayout layout;

    public LayoutRunnable(TextInputLayout layout, int type) {
        this.type = type;
        this.layout = layout;
    }

    @Override
    public void run() {
        int t = type;
        TextInputLayout l = layout;
        // Type 0 clicks the end icon and then ends its drawable state animations. Any other value
        // only requests a layout of the edit text.
        switch (t) {
            case 0 -> {
                TextInputLayouts.endIconView(l).performClick();
                TextInputLayouts.endIconView(l).jumpDrawablesToCurrentState();
            }
            default -> l.getEditText().requestLayout();
        }
    }
}
