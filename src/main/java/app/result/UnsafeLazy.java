/*
 * Computes a value on the first getValue and caches it, like SynchronizedLazy but with no lock and
 * no volatile field. The constructor takes a ViewModelOwnerGetter as the initializer.
 */
package app.result;

import androidx.lifecycle.UninitializedValue;

import app.timer.ui.ViewModelOwnerGetter;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;

import kotlinutils.KotlinChecks;

public final class UnsafeLazy implements Lazy, Serializable {
    public Object _value;
    public Function0 initializer;

    public UnsafeLazy(ViewModelOwnerGetter viewModelOwnerGetter) {
        this.initializer = viewModelOwnerGetter;
        this._value = UninitializedValue.INSTANCE;
    }

    @Override
    public final Object getValue() {
        Object obj = this._value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        // First call only: runs the initializer, stores the result and drops the initializer;
        // later calls return the cached value.
        if (obj == uninitialized) {
            Function0 rateDialogCallback = this.initializer;
            KotlinChecks.checkNotNull(rateDialogCallback);
            obj = rateDialogCallback.invoke();
            this._value = obj;
            this.initializer = null;
        }
        return obj;
    }

    @Override
    public final String toString() {
        // Does not force the value to be computed.
        return this._value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

}
