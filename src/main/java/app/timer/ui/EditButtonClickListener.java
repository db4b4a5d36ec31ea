package app.timer.ui;

import android.view.View;

import actions.DeferredAction;
import androidx.lifecycle.Lifecycle;
import app.timer.list.TimerListAdapter;
import com.renreria.alarmclock.R;
import com.renreria.views.TextViewCustomFont;
import databinding.ContentBinding;
import kotlinutils.KotlinChecks;

/**
 * One listener class for the list's top-bar button; type picks the action.
 */
public final class EditButtonClickListener implements View.OnClickListener {
    public final int type;
    public final AlarmsFragment owner;

    public EditButtonClickListener(AlarmsFragment alarmsFragment, int i) {
        this.type = i;
        this.owner = alarmsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i2 = R.string.done;
        AlarmsFragment alarmsFragment = this.owner;
        switch (this.type) {
            // Only resets the button text to Edit; adapter edit mode is left unchanged.
            case 0:
                int i3 = AlarmsFragment.DEFAULT_INDEX;
                KotlinChecks.checkNotNullParameter("this$0", alarmsFragment);
                // The binding is null before the view exists, and this throws then.
                ContentBinding contentBinding = alarmsFragment.binding;
                if (contentBinding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextViewCustomFont) contentBinding.topBar.actionButton).setText(R.string.edit);
                return;
            case 1:
                int i4 = AlarmsFragment.DEFAULT_INDEX;
                KotlinChecks.checkNotNullParameter("this$0", alarmsFragment);
                TimerListAdapter timerListAdapter = alarmsFragment.adapter;
                // Toggles edit mode and redraws all rows so their edit controls follow.
                timerListAdapter.editMode = !timerListAdapter.editMode;
                timerListAdapter.notifyDataSetChanged();
                ContentBinding contentBinding2 = alarmsFragment.binding;
                if (contentBinding2 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextViewCustomFont textViewCustomFont3 = (TextViewCustomFont) contentBinding2.topBar.actionButton;
                // The text names the next action: Done while editing, Edit otherwise.
                if (!timerListAdapter.editMode) {
                    i2 = R.string.edit;
                }
                textViewCustomFont3.setText(i2);
                return;
            // Leaves edit mode unconditionally, so the text below always ends up as Edit.
            default:
                int i5 = AlarmsFragment.DEFAULT_INDEX;
                KotlinChecks.checkNotNullParameter("this$0", alarmsFragment);
                TimerListAdapter timerListAdapter2 = alarmsFragment.adapter;
                timerListAdapter2.editMode = false;
                timerListAdapter2.notifyDataSetChanged();
                ContentBinding contentBinding3 = alarmsFragment.binding;
                if (contentBinding3 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextViewCustomFont textViewCustomFont4 = (TextViewCustomFont) contentBinding3.topBar.actionButton;
                if (!timerListAdapter2.editMode) {
                    i2 = R.string.edit;
                }
                textViewCustomFont4.setText(i2);
                // Reloads at once only when resumed; otherwise an action is queued on
                // pendingActions instead.
                if (alarmsFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    alarmsFragment.reloadTimers();
                    return;
                } else {
                    alarmsFragment.pendingActions.add(new DeferredAction(9, alarmsFragment));
                    return;
                }
        }
    }
}
