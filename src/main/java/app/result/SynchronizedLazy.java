/*
 * Computes a value on the first getValue and caches it, guarded by a lock on the instance itself.
 * UninitializedValue.INSTANCE marks the not-yet-computed state.
 */
package app.result;

import androidx.lifecycle.UninitializedValue;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;

import kotlinutils.KotlinChecks;

/**
 * Thread-safe lazy value. UninitializedValue.INSTANCE is the sentinel for "not yet computed".
 */
public final class SynchronizedLazy implements Lazy, Serializable {
    public volatile Object _value;
    public Function0 initializer;
    public final Object lock;

    public SynchronizedLazy(Function0 rateDialogCallback) {
        this.initializer = rateDialogCallback;
        this._value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Object obj;
        Object obj2 = this._value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        // Fast path: once the value is computed, the volatile read returns it without locking.
        if (obj2 != uninitialized) {
            return obj2;
        }
        synchronized (this.lock) {
            // Read again under the lock, so concurrent first callers run the initializer only
            // once.
            obj = this._value;
            if (obj == uninitialized) {
                Function0 rateDialogCallback = this.initializer;
                KotlinChecks.checkNotNull(rateDialogCallback);
                // If the initializer throws, _value stays unset and the lock is released, so the
                // next call tries again.
                obj = rateDialogCallback.invoke();
                this._value = obj;
                // Dropping the initializer after use releases whatever it references.
                this.initializer = null;
            }
        }
        return obj;
    }

    @Override
    public final String toString() {
        // Reports the value only if it is already computed; it never triggers the initializer.
        return this._value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
