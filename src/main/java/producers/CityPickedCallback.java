/*
 * Runs when a city is picked in CityBottomSheetDialogFragment: it saves the city through the
 * fragment's view model, then closes the sheet.
 */
package producers;

import citypicker.CityBottomSheetDialogFragment;

import com.renreria.alarmclock.world_clock.model.WorldClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * City picks. Kind 4: the picker saves the city and closes.
 */
public final class CityPickedCallback extends Lambda implements Function1 {
    public final int type;
    public final CityBottomSheetDialogFragment fragment;

    public CityPickedCallback(int type, CityBottomSheetDialogFragment fragment) {
        super(1);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object city) {
        // The argument must be a WorldClock, or the cast throws.
        this.fragment.getViewModel().saveWorldClock((WorldClock) city);
        this.fragment.dismiss();
        // Function1 needs a result; Unit stands for none.
        return Unit.INSTANCE;
    }
}
