package app.alarm.coroutines;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.timer.ui.TimerDetailFragment;

/**
 * The keyboard's Done on a label field (kind 0: alarm details, 2: timer detail) hides the keyboard
 * and leaves the field; on the timer detail it saves the label first.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        if (this.kind == 2) {
            ((TimerDetailFragment) this.target).saveLabel();
            return true;
        }
        hideKeyboard(view);
        return true;
    }

    public static void hideKeyboard(TextView view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }
}
