/*
 * Supplies the creation extras for NewTimerFragment's lazy TimerViewModel. It reads the same owner
 * Lazy as ViewModelStoreGetter, so the extras and the store are taken from one owner, and invoke
 * only forwards to getCreationExtras.
 */
package app.timer.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lifecycleutils.LifecycleUtils;

/**
 * Returns the owner's getDefaultViewModelCreationExtras() when the owner is a
 * HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty. Both kind values take the
 * same path.
 */
public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final int kind;
    public final Lazy owner;

    public CreationExtrasGetter(Lazy owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Resolves the owner on every call through LifecycleUtils.getViewModelOwner; the first
     * resolution may run the wrapped owner provider.
     */
    public final CreationExtras getCreationExtras() {
        switch (this.kind) {
            case 0:
                ViewModelStoreOwner ownerInterface = LifecycleUtils.getViewModelOwner(this.owner);
                HasDefaultViewModelProviderFactory creationExtrasImpl = null;
                // instanceof is also false for a null owner, so a missing owner falls through to
                // CreationExtras.Empty instead of throwing.
                if (ownerInterface instanceof HasDefaultViewModelProviderFactory) {
                    creationExtrasImpl = (HasDefaultViewModelProviderFactory) ownerInterface;
                }

                // An owner that is not a HasDefaultViewModelProviderFactory gets CreationExtras.Empty rather
                // than null.
                return creationExtrasImpl != null ? creationExtrasImpl.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            default:
                ownerInterface = LifecycleUtils.getViewModelOwner(this.owner);
                creationExtrasImpl = null;
                if (ownerInterface instanceof HasDefaultViewModelProviderFactory) {
                    creationExtrasImpl = (HasDefaultViewModelProviderFactory) ownerInterface;
                }

                return creationExtrasImpl != null ? creationExtrasImpl.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }

    @Override
    public final Object invoke() {
        // Declared to return Object to satisfy Function0; callers receive the CreationExtras from
        // getCreationExtras.
        switch (this.kind) {
            case 0:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }
}
