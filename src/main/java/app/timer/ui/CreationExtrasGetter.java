package app.timer.ui;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.k_2;

import app.result.Lazy;
import extras.EmptyExtras;
import extras.ExtrasBase;
import functions.RateDialogCallback;
import internal.Lambda;
import textappearance.Intrinsics;

/**
 * Returns the owner's a() when the owner is a k_2, otherwise EmptyExtras.INSTANCE. Both kind
 * values take the same path.
 */
public final class CreationExtrasGetter extends Lambda implements RateDialogCallback {
    public final int kind;
    public final Lazy owner;

    public CreationExtrasGetter(Lazy owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final ExtrasBase getCreationExtras() {
        switch (this.kind) {
            case 0:
                g1_2 ownerInterface = Intrinsics.getViewModelOwner(this.owner);
                k_2 creationExtrasImpl = null;
                if (ownerInterface instanceof k_2) {
                    creationExtrasImpl = (k_2) ownerInterface;
                }

                // An owner that is not a k_2 gets EmptyExtras rather than null.
                return creationExtrasImpl != null ? creationExtrasImpl.a() : EmptyExtras.INSTANCE;
            default:
                ownerInterface = Intrinsics.getViewModelOwner(this.owner);
                creationExtrasImpl = null;
                if (ownerInterface instanceof k_2) {
                    creationExtrasImpl = (k_2) ownerInterface;
                }

                return creationExtrasImpl != null ? creationExtrasImpl.a() : EmptyExtras.INSTANCE;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }
}
