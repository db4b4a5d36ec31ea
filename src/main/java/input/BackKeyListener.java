package input;

import com.renreria.views.ExtendedEditText;

import app.timer.ui.TimerDetailFragment;
import widgets.OnBackKeyListener;

/**
 * Kind 4: Back in the timer detail's label field saves the label and closes the keyboard.
 */
public final class BackKeyListener implements OnBackKeyListener {
    public final int kind;
    public final TimerDetailFragment fragment;

    public BackKeyListener(int kind, TimerDetailFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onBackKey() {
        this.fragment.saveLabel();
    }
}
