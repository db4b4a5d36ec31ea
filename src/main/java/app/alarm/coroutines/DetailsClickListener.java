package app.alarm.coroutines;

import android.view.View;

import alarm.swipe.SwipeItemHelper;
import app.alarm.databinding.FragmentBinding;
import app.alarm.utils.PermissionChecks;

import com.renreria.alarmclock.R;
import com.renreria.views.TextViewCustomFont;

/**
 * Click handler for AlarmsFragment. Type 0 toggles the swipe adapter's open state. Any other type
 * calls toggleEditMode(-1), and only when PermissionChecks.isAllowed().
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
                int i2 = AlarmsFragment.DEFAULT_ID;
                kotlinutils.KotlinChecks.checkNotNullParameter("this$0", alarmsFragment);
                SwipeItemHelper swipeItemHelper = alarmsFragment.adapter;
                if (swipeItemHelper == null) {
                    kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                swipeItemHelper.setOpen(!swipeItemHelper.open);
                FragmentBinding fragmentBinding = alarmsFragment.binding;
                if (fragmentBinding == null) {
                    kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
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
                    kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            default:
                int i3 = AlarmsFragment.DEFAULT_ID;
                kotlinutils.KotlinChecks.checkNotNullParameter("this$0", alarmsFragment);
                if (PermissionChecks.isAllowed()) {
                    alarmsFragment.toggleEditMode(-1);
                    break;
                }
                break;
        }
    }
}
