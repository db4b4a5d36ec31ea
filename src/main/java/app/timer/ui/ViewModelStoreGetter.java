/*
 * Supplies the ViewModelStore for NewTimerFragment's lazy TimerViewModel. It reads the same owner
 * Lazy as CreationExtrasGetter, so store and extras come from one owner; invoke only forwards to
 * getViewModelStore.
 */
package app.timer.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lifecycleutils.LifecycleUtils;

/**
 * Resolves the owner from the shared Lazy and returns its getViewModelStore(). Both kind values behave alike.
 */
public final class ViewModelStoreGetter extends Lambda implements Function0 {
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
                // Any exception raised while resolving the owner, such as a failed cast in
                // ViewModelOwnerGetter, reaches whoever first reads the view model.
                return LifecycleUtils.getViewModelOwner(this.owner).getViewModelStore();
            default:
                return LifecycleUtils.getViewModelOwner(this.owner).getViewModelStore();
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
