package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.alarm.coroutines.AlarmDetailsFragment;
import app.alarm.viewmodel.SetLabelAction;

import com.renreria.views.ExtendedEditText;

/**
 * Text watchers by kind. 3: the details sheet's label goes to the view model as SetLabelAction. 5: shows ExtendedEditText's clear icon while it is focused and holds
 * text, and hides it when the text is empty.
 */
public final class IndexedTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public IndexedTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 3:
                ((AlarmDetailsFragment) target).getViewModel().applyAlarmAction(new SetLabelAction(s.toString()));
                return;
            case 5:
                ExtendedEditText view = (ExtendedEditText) target;
                if (s.length() == 0) {
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                } else if (view.isFocused()) {
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, view.clearIcon, null);
                }
                return;
        }
    }
}
