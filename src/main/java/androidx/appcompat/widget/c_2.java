package androidx.appcompat.widget;

import android.view.View;

import app.cityselect.ViewClickHandler;

import app.dialogs.ConfirmDialogFragment;

import com.google.android.material.datepicker.d_2;

/**
 * The confirm dialog's OK button once text is typed: the same confirm as ViewClickHandler kind 4.
 */
public final class c_2 implements View.OnClickListener {
    public final d_2 binding;
    public final ConfirmDialogFragment dialog;

    public c_2(d_2 binding, ConfirmDialogFragment dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        new ViewClickHandler(this.dialog, 4, this.binding).onClick(view);
    }
}
