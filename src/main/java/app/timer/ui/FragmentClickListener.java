/*
 * Click handler for the two buttons of NewTimerFragment's dialog, attached in onViewCreated with
 * action 0 on the cancel button and action 1 on the start button. The start path never reads the
 * view model; it takes the timer from the first row currently bound in the list.
 */
package app.timer.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.timer.list.TimerViewHolder;

import com.renreria.alarmclock.timer.models.Timer;

import kotlinutils.Coroutines;
import recycler.BaseViewHolder;
import kotlinutils.KotlinChecks;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Action 0 dismisses the dialog. Any other action starts StartSheetTimerCoroutine for the timer held
 * by the holder at adapter position 0.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final NewTimerFragment fragment;
    public FragmentClickListener(NewTimerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NewTimerFragment fragment = this.fragment;
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                fragment.dismissDialog();
                return;
            default:
                fragment = this.fragment;
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                RecyclerView recyclerView = (RecyclerView) fragment.getBinding().list;

                // Returns null when row 0 is not laid out, such as for an empty list; instanceof
                // then fails and the click does nothing.
                BaseViewHolder viewHolder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
                if (viewHolder instanceof TimerViewHolder) {
                    Timer timer = ((TimerViewHolder) viewHolder).getTimer();
                    if (timer != null) {
                        // Launching in the view lifecycle scope cancels the start coroutine if the
                        // dialog's view is destroyed first.
                        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, 0, new StartSheetTimerCoroutine(fragment, timer, null), 3);
                    }
                }
        }
    }
}
