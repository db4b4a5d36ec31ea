/*
 * Runnable that focuses the ExtendedEditText held as target and shows the soft keyboard for it.
 */
package lambdas;

import android.view.inputmethod.InputMethodManager;

import com.renreria.views.ExtendedEditText;

/**
 * Kind 10: focuses an ExtendedEditText and shows the soft keyboard for it.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // target must be an ExtendedEditText, or the cast throws ClassCastException.
        ExtendedEditText view = (ExtendedEditText) target;
        // Focus comes first, because the input method shows for the view that has focus.
        view.requestFocus();
        InputMethodManager imm = view.getContext().getSystemService(InputMethodManager.class);
        imm.showSoftInput(view, 0);
    }
}
