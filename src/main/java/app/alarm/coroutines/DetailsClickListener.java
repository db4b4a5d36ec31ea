package app.alarm.coroutines;

import android.view.View;

import alarm.swipe.SwipeItemHelper;
import app.alarm.databinding.FragmentBinding;
import app.alarm.utils.TapDebounce;

import com.renreria.alarmclock.R;
import com.renreria.views.TextViewCustomFont;

/**
 * Click handler for AlarmsFragment. Type 0 toggles the swipe adapter's open state. Any other type
 * calls requestAlarmDetails(-1), and only when TapDebounce.isAllowed().
 */
public final class DetailsClickListener implements View.OnClickListener {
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
                z1.b_2.j("this$0", alarmsFragment);
                SwipeItemHelper swipeItemHelper = alarmsFragment.adapter;
                if (swipeItemHelper == null) {
                    z1.b_2.o0("adapter");
                    throw null;
                }
                swipeItemHelper.setOpen(!swipeItemHelper.open);
                FragmentBinding fragmentBinding = alarmsFragment.binding;
                if (fragmentBinding == null) {
                    z1.b_2.o0("binding");
                    throw null;
                }
                TextViewCustomFont textViewCustomFont = (TextViewCustomFont) fragmentBinding.toolbar.editButton;
                SwipeItemHelper swipeItemHelper2 = alarmsFragment.adapter;
                if (swipeItemHelper2 != null) {
                    // The label is read after setOpen, so it shows the new state: done while open,
                    // edit while closed.
                    textViewCustomFont.setText(swipeItemHelper2.open ? R.string.done : R.string.edit);
                    return;
                } else {
                    z1.b_2.o0("adapter");
                    throw null;
                }
            default:
                z1.b_2.j("this$0", alarmsFragment);
                if (TapDebounce.isAllowed()) {
                    alarmsFragment.requestAlarmDetails(-1);
                    break;
                }
                break;
        }
    }
}
