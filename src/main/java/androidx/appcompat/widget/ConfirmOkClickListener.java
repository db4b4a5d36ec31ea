package androidx.appcompat.widget;

import android.view.View;

import app.cityselect.ViewClickHandler;

import app.dialogs.ConfirmDialogFragment;

import app.dialogs.ConfirmDialogBinding;

/**
 * The confirm dialog's OK button once text is typed: the same confirm as ViewClickHandler kind 4.
 */
public final class ConfirmOkClickListener implements View.OnClickListener {
    public final ConfirmDialogBinding binding;
    public final ConfirmDialogFragment dialog;

    public ConfirmOkClickListener(ConfirmDialogBinding binding, ConfirmDialogFragment dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        new ViewClickHandler(this.dialog, 4, this.binding).onClick(view);
    }
}
