/*
 * Adapts an OwnerProvider into a Function0 that yields the ViewModelStoreOwner. NewTimerFragment
 * wraps it in LifecycleUtils.lazy, and ViewModelStoreGetter and CreationExtrasGetter reach the
 * owner only through that Lazy.
 */
package app.timer.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import fragments.OwnerProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every branch invokes the wrapped provider and casts its result to ViewModelStoreOwner, so kind does not change
 * the outcome. A result of another type throws ClassCastException.
 */
public final class ViewModelOwnerGetter extends Lambda implements Function0 {
    public final int kind;
    /**
     * Typed as Function0 so invoke relies only on that contract; the constructor accepts nothing
     * but an OwnerProvider.
     */
    public final Function0 owner;
    public ViewModelOwnerGetter(OwnerProvider owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final Object invoke() {
        // The provider is called on every invoke; any caching comes from the Lazy that wraps this
        // getter.
        Function0 owner = this.owner;
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0:
                        ViewModelStoreOwner ownerInstance = (ViewModelStoreOwner) owner.invoke();
                        return ownerInstance;
                    default:
                        ViewModelStoreOwner viewStore = (ViewModelStoreOwner) owner.invoke();
                        return viewStore;
                }

            default:
                ViewModelStoreOwner defaultOwner;
                switch (this.kind) {
                    case 0:
                        defaultOwner = (ViewModelStoreOwner) owner.invoke();
                        break;
                    default:
                        defaultOwner = (ViewModelStoreOwner) owner.invoke();
                }

                return defaultOwner;
        }
    }
}
