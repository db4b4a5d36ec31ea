/*
 * Each invoke yields the default view-model creation extras of the fragment's host activity, so an
 * activity-scoped view model is built with that activity's extras.
 */
package app.alarm.coroutines;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * The creation extras of the fragment's activity (kinds 1: alarm list, 2: repeat sheet).
 */
public final class ActivityViewModelExtras extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public ActivityViewModelExtras(Fragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws when the fragment is not attached.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
