/*
 * Supplies a WorldClockViewModel factory on demand. Each invoke builds a new
 * WorldClockViewModel.Factory from the fragment's context, read through requireContext, which
 * throws IllegalStateException when the fragment has no context.
 */
package app.cityselect;

import com.renreria.alarmclock.viewmodel.WorldClockViewModel;

import citypicker.CityBottomSheetDialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Factory producer for WorldClockViewModel, built from the fragment's context.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final CityBottomSheetDialogFragment fragment;

    public ViewModelFactoryProvider(CityBottomSheetDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new WorldClockViewModel.Factory(this.fragment.requireContext());
    }
}
