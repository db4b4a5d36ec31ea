package app.timer.ui;

import android.view.View;

import actions.DeferredAction;
import androidx.lifecycle.Lifecycle;
import app.timer.list.TimerListAdapter;
import com.renreria.alarmclock.R;
import com.renreria.views.TextViewCustomFont;
import databinding.ContentBinding;
import textappearance.CommonUtils;

/**
 * One listener class for the list's top-bar button; type picks the action.
 */
public final class EditButtonClickListener implements View.OnClickListener {
    public final int type;
    public final TimerFragment owner;

    public EditButtonClickListener(TimerFragment fragment, int i) {
        this.type = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i2 = R.string.done;
        TimerFragment fragment = this.owner;
        switch (this.type) {
            // Only resets the button text to Edit; adapter edit mode is left unchanged.
            case 0:
                int i3 = TimerFragment.DEFAULT_INDEX;
                CommonUtils.checkNotNullParameter("this$0", fragment);
                // The binding is null before the view exists, and this throws then.
                ContentBinding contentBinding = fragment.binding;
                if (contentBinding == null) {
                    CommonUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextViewCustomFont) contentBinding.topBar.actionButton).setText(R.string.edit);
                return;
            case 1:
                int i4 = TimerFragment.DEFAULT_INDEX;
                CommonUtils.checkNotNullParameter("this$0", fragment);
                TimerListAdapter timerListAdapter = fragment.adapter;
                // Toggles edit mode and redraws all rows so their edit controls follow.
                timerListAdapter.editMode = !timerListAdapter.editMode;
                timerListAdapter.notifyDataSetChanged();
                ContentBinding contentBinding2 = fragment.binding;
                if (contentBinding2 == null) {
                    CommonUtils.throwUninitializedPropertyAccessException("binding");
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
                int i5 = TimerFragment.DEFAULT_INDEX;
                CommonUtils.checkNotNullParameter("this$0", fragment);
                TimerListAdapter timerListAdapter2 = fragment.adapter;
                timerListAdapter2.editMode = false;
                timerListAdapter2.notifyDataSetChanged();
                ContentBinding contentBinding3 = fragment.binding;
                if (contentBinding3 == null) {
                    CommonUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextViewCustomFont textViewCustomFont4 = (TextViewCustomFont) contentBinding3.topBar.actionButton;
                if (!timerListAdapter2.editMode) {
                    i2 = R.string.edit;
                }
                textViewCustomFont4.setText(i2);
                // Reloads at once only when resumed; otherwise an action is queued on
                // pendingActions instead.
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
