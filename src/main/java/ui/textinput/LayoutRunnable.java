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
        // Type 0 clicks the end icon and then ends its drawable state animations. Any other value
        // only requests a layout of the edit text.
        switch (type) {
            case 0 -> {
                TextInputLayouts.endIconView(layout).performClick();
                TextInputLayouts.endIconView(layout).jumpDrawablesToCurrentState();
            }
            default -> layout.getEditText().requestLayout();
        }
    }
}
