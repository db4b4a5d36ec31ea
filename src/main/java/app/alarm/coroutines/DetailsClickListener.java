/*
 * Handles taps on the alarms list screen. The type index fixed at construction picks the action.
 * Both paths act on the AlarmsFragment passed in, whose adapter and binding must already be set.
 */
package app.alarm.coroutines;

import android.view.View;

import alarm.swipe.SwipeListAdapter;
import app.alarm.databinding.FragmentBinding;
import app.alarm.utils.TapDebounce;

import com.renreria.alarmclock.R;
import com.renreria.views.TextViewCustomFont;

/**
 * Click handler for AlarmsFragment. Type 0 toggles the swipe adapter's open state. Any other type
 * calls requestAlarmDetails(-1), and only when TapDebounce.isAllowed().
 */
public final class DetailsClickListener implements View.OnClickListener {
    /**
     * Chosen when the listener is built. Type 0 selects the edit toggle, and every other value
     * selects the add path.
     */
    public final int type;
    public final AlarmsFragment fragment;

    public DetailsClickListener(AlarmsFragment alarmsFragment, int i) {
        this.type = i;
        this.fragment = alarmsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        AlarmsFragment alarmsFragment = this.fragment;
        switch (i) {
            case 0:
                kotlinutils.KotlinChecks.checkNotNullParameter("this$0", alarmsFragment);
                SwipeListAdapter adapter = alarmsFragment.adapter;
                if (adapter == null) {
                    kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Sets the adapter to the opposite of its current open flag, so each tap flips
                // between open and closed.
                adapter.setOpen(!adapter.open);
                FragmentBinding fragmentBinding = alarmsFragment.binding;
                if (fragmentBinding == null) {
                    kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextViewCustomFont textViewCustomFont = (TextViewCustomFont) fragmentBinding.toolbar.editButton;
                SwipeListAdapter adapter2 = alarmsFragment.adapter;
                if (adapter2 != null) {
                    // The adapter is read again after setOpen, so the edit button shows done while
                    // the list is open and edit once it is closed.
                    textViewCustomFont.setText(adapter2.open ? R.string.done : R.string.edit);
                    return;
                } else {
                    kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            default:
                kotlinutils.KotlinChecks.checkNotNullParameter("this$0", alarmsFragment);
                // When TapDebounce refuses the tap, the click does nothing at all.
                if (TapDebounce.isAllowed()) {
                    alarmsFragment.requestAlarmDetails(-1);
                    break;
                }
                break;
        }
    }
}
