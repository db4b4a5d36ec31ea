package app.result;

import androidx.lifecycle.ViewUtils;

import app.timer.ui.ViewModelOwnerGetter;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;

import textappearance.Intrinsics;

/**
 * Lazy value without any locking. Two threads could both run the initializer, so keep it to one
 * thread.
 */
public final class UnsafeLazy implements Lazy, Serializable {
    public Object _value;
    public Function0 initializer;

    public UnsafeLazy(ViewModelOwnerGetter viewModelOwnerGetter) {
        this.initializer = viewModelOwnerGetter;
        this._value = ViewUtils.rtlOnly;
    }

    @Override
    public final Object getValue() {
        Object obj = this._value;
        ViewUtils viewUtils = ViewUtils.rtlOnly;
        if (obj == viewUtils) {
            Function0 rateDialogCallback = this.initializer;
            Intrinsics.checkNotNull(rateDialogCallback);
            obj = rateDialogCallback.invoke();
            this._value = obj;
            // Cleared after use. Later calls return the stored value, even when that value is
            // null.
            this.initializer = null;
        }
        return obj;
    }

    @Override
    public final String toString() {
        return this._value != ViewUtils.rtlOnly ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

}
