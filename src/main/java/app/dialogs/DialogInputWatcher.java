/*
 * Keeps the view in okButton of a ConfirmDialogFragment in step with the input field. updateViews
 * attaches one instance only for input dialogs, after the initial text is set. afterTextChanged
 * then enables the view and sets its click listener on non-empty text, and dims and disables it on
 * empty text.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import com.renreria.views.TextViewCustomFont;

import kotlinutils.KotlinChecks;

/**
 * Enables or disables the view in okButton of the shared binding, depending on whether the watched text
 * is empty.
 */
public final class DialogInputWatcher implements TextWatcher {
    public final ConfirmDialogFragment dialog;
    public final ConfirmDialogBinding viewHolder;

    public DialogInputWatcher(ConfirmDialogBinding binding, ConfirmDialogFragment confirmDialogFragment) {
        this.viewHolder = binding;
        this.dialog = confirmDialogFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // An empty Editable skips straight to the disabled branch. Any length above zero installs
        // a fresh ConfirmOkClickListener on every change. Clearing the field disables the view but
        // leaves the last listener set.
        if (editable == null || editable.length() != 0) {
            Integer numValueOf = editable != null ? Integer.valueOf(editable.length()) : null;
            KotlinChecks.checkNotNull(numValueOf);
            if (numValueOf.intValue() > 0) {
                ((TextViewCustomFont) this.viewHolder.okButton).setAlpha(1.0f);
                ((TextViewCustomFont) this.viewHolder.okButton).setEnabled(true);
                ((TextViewCustomFont) this.viewHolder.okButton).setOnClickListener(new androidx.appcompat.widget.ConfirmOkClickListener(this.viewHolder, this.dialog));
                return;
            }
        }
        ((TextViewCustomFont) this.viewHolder.okButton).setAlpha(0.5f);
        ((TextViewCustomFont) this.viewHolder.okButton).setEnabled(false);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
