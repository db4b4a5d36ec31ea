/*
 * Supplies the view-model store of the fragment's activity, so view models created with it are
 * shared by every fragment of that activity.
 */
package producers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * View model store producers. Kind 4: the store of the fragment's activity.
 */
public final class StoreProducer extends Lambda implements Function0 {
    public final int type;
    public final Fragment fragment;

    public StoreProducer(int type, Fragment fragment) {
        super(0);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run only while it is.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
