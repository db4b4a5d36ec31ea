/*
 * Each invoke yields the creation extras of the fragment's host activity; type is stored but does
 * not change the result.
 */
package app.alarm.coroutines;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creation extras producers. Kind 3: the extras of the fragment's activity.
 */
public final class ExtrasProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int type;

    public ExtrasProducer(Fragment fragment, int type) {
        super(0);
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Reading at invoke time lets the producer be built before the fragment is attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
