package app.timer.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import functions.RateDialogCallback;
import internal.Lambda;
import textappearance.Intrinsics;

/**
 * Resolves the owner from the shared Lazy and returns its getViewModelStore(). Both kind values behave alike.
 */
public final class ViewModelStoreGetter extends Lambda implements RateDialogCallback {
    public final int kind;
    public final Lazy owner;

    public ViewModelStoreGetter(Lazy owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final ViewModelStore getViewModelStore() {
        switch (this.kind) {
            case 0:
                return Intrinsics.getViewModelOwner(this.owner).getViewModelStore();
            default:
                return Intrinsics.getViewModelOwner(this.owner).getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // 返回ViewModelStore
                return getViewModelStore();
            default:
                // 返回ViewModelStore
                return getViewModelStore();
        }
    }
}
