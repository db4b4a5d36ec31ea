package ui.textinput;

import com.google.android.material.textfield.TextInputLayout;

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
        // Type 0 clicks l.h0_3 and then ends its drawable state animations. Any other value only
        // requests a layout of l.h.
        switch (t) {
            case 0 -> {
                l.h0_3.performClick();
                l.h0_3.jumpDrawablesToCurrentState();
            }
            default -> l.h.requestLayout();
        }
    }
}
