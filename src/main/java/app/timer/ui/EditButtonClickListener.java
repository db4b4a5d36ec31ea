/*
 * Handles taps that change the timer list's edit state, with one of three behaviours chosen by the
 * type passed to the constructor. Each branch reads the owning TimerFragment's binding and adapter
 * directly, so the fragment's view must already exist. A null binding throws an
 * uninitialized-property exception. The adapter's editMode flag and the top bar action button text
 * are kept in step: Done while editing, Edit otherwise.
 */
package app.timer.ui;

import android.view.View;

import actions.DeferredAction;
import androidx.lifecycle.Lifecycle;
import app.timer.list.TimerListAdapter;
import com.renreria.alarmclock.R;
import com.renreria.views.TextViewCustomFont;
import databinding.ContentBinding;
import kotlinutils.KotlinChecks;

public final class EditButtonClickListener implements View.OnClickListener {
    public final int type;
    public final TimerFragment owner;

    public EditButtonClickListener(TimerFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Starts as Done. A branch switches it to Edit only when the adapter is not in edit mode
        // after that branch has run.
        int textRes = R.string.done;
        TimerFragment fragment = this.owner;
        switch (this.type) {
            // Type 0 only resets the button label and leaves the adapter's edit mode as it is.
            case 0:
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                ContentBinding contentBinding = fragment.binding;
                if (contentBinding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding.topBar.actionButton.setText(R.string.edit);
                return;
            case 1:
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                TimerListAdapter adapter = fragment.adapter;
                // The flag is toggled and then notifyDataSetChanged rebinds every row for the new
                // mode. Example: editMode false becomes true, and the button reads Done.
                adapter.editMode = !adapter.editMode;
                adapter.notifyDataSetChanged();
                ContentBinding contentBinding2 = fragment.binding;
                if (contentBinding2 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextViewCustomFont actionButton = (TextViewCustomFont) contentBinding2.topBar.actionButton;
                if (!adapter.editMode) {
                    textRes = R.string.edit;
                }
                actionButton.setText(textRes);
                return;
            default:
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                TimerListAdapter listAdapter = fragment.adapter;
                listAdapter.editMode = false;
                listAdapter.notifyDataSetChanged();
                ContentBinding contentBinding3 = fragment.binding;
                if (contentBinding3 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextViewCustomFont editButton = (TextViewCustomFont) contentBinding3.topBar.actionButton;
                // editMode was forced false just above, so this check always picks Edit.
                if (!listAdapter.editMode) {
                    textRes = R.string.edit;
                }
                editButton.setText(textRes);
                // Timers are reloaded at once only when the fragment is at least RESUMED.
                // Otherwise a DeferredAction is added to pendingActions instead of reloading now.
                if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    fragment.reloadTimers();
                    return;
                } else {
                    fragment.pendingActions.add(new DeferredAction(9, fragment));
                    return;
                }
        }
    }
}
