package s0;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * The view-model store of the fragment's activity, so the alarm screens share one view model.
 * Kinds 1 (details sheet), 2 (alarm list) and 3 (repeat sheet) all do the same.
 */
public final class i1 extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public i1(int kind, Fragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
