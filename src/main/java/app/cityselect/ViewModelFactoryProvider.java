package app.cityselect;

import com.renreria.alarmclock.viewmodel.WorldClockViewModel;

import functions.RateDialogCallback;

import jvm.Lambda;

/**
 * Factory producer for WorldClockViewModel, built from the fragment's M().
 */
public final class ViewModelFactoryProvider extends Lambda implements RateDialogCallback {
    public final WorldClockFragment fragment;

    public ViewModelFactoryProvider(WorldClockFragment worldClockFragment) {
        super(0);
        this.fragment = worldClockFragment;
    }

    @Override
    public final Object invoke() {
        return new WorldClockViewModel.Factory(this.fragment.M());
    }
}
