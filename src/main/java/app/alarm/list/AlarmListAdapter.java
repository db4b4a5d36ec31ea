/*
 * Builds the rows of the alarm list. The list mixes a header, a loading row, an empty-state row, a
 * battery tip and alarm rows. getItemViewType maps each ListItem to a view type, and
 * onCreateViewHolder builds the matching holder for that type. For alarm rows it inflates
 * item_alarm and collects eight child views into an ItemAlarmBinding, throwing if any is absent.
 * onBindViewHolder fills alarm rows only, using the AlarmItem together with the swipe adapter's
 * open and selectedPosition state. The three callbacks given to the constructor are handed
 * unchanged to every AlarmViewHolder it creates.
 */
package app.alarm.list;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.SharedHelpers;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.coroutines.DetailsLambda;
import app.alarm.coroutines.DetailsResultHandler;
import app.alarm.coroutines.ToggleAlarmReference;
import app.alarm.viewmodel.AlarmItem;
import app.alarm.viewmodel.HeaderItem;
import app.alarm.viewmodel.EmptyItem;
import app.alarm.viewmodel.BatteryTipItem;
import app.alarm.viewmodel.LoadingItem;
import app.alarm.viewmodel.ListItem;
import app.timer.list.TimerSectionHolder;
import alarm.swipe.HeaderViewHolder;
import alarm.swipe.SwipeCallbacks;
import alarm.swipe.SwipeListAdapter;
import bindings.ItemAlarmBinding;

import com.renreria.alarmclock.R;
import com.renreria.views.TextViewCustomFont;
import com.renreria.views.view.IOSSwitchView;

import context.ContextUtils;

import format.DayFormatter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import handlers.PositionCallback;

import recycler.BaseViewHolder;

import kotlinutils.KotlinChecks;
import app.alarm.ui.AlarmUtilsKt;

import bindings.ViewBindingUtils;

public final class AlarmListAdapter extends SwipeListAdapter {
    /**
     * Passed as the last AlarmViewHolder argument, where it becomes the enabled switch's
     * set-checked callback through SwipeRowCallback.
     */
    public final Function2 onToggle;
    /**
     * Passed to AlarmViewHolder as its own onVerifyChecked; it is stored there, next to the
     * switch's separate verify callback.
     */
    public final Function2 onVerifyChecked;
    /**
     * AlarmViewHolder invokes this with the row's Alarm when the row is expanded.
     */
    public final Function1 onItemClick;

    public AlarmListAdapter(SwipeCallbacks swipeCallbacks,
                            ToggleAlarmReference toggleAlarmReference,
                            DetailsResultHandler detailsResultHandler,
                            DetailsLambda detailsLambda) {
        // Diff type 0 compares the viewmodel ListItems: identity by isSameItem, contents by
        // itemId.
        super(swipeCallbacks, new ItemDiffCallback(0));

        // The fields take their values from the constructor arguments by position, and their names
        // differ from the parameter names.
        this.onToggle = toggleAlarmReference;
        this.onItemClick = detailsResultHandler;
        this.onVerifyChecked = detailsLambda;

    }

    @Override
    public final boolean supportsSwipe(Object obj) {
        // Only alarm rows report swipe support, so the header, loading, empty and tip rows are not
        // treated as swipeable.
        return obj instanceof AlarmItem;
    }

    @Override
    public final int getItemViewType(int i) {
        // Header row, loading and BatteryTipItem match only by equality with their INSTANCE, while any
        // EmptyItem object gives 3. Everything else, including alarms, gives 0.
        ListItem listItem = (ListItem) getItem(i);
        if (KotlinChecks.areEqual(listItem, HeaderItem.INSTANCE)) {
            return 1;
        }
        if (KotlinChecks.areEqual(listItem, LoadingItem.INSTANCE)) {
            return 2;
        }
        if (listItem instanceof EmptyItem) {
            return 3;
        }
        if (KotlinChecks.areEqual(listItem, BatteryTipItem.INSTANCE)) {
            return 4;
        }
        // Type 0 is the fallback, so an unrecognised item still gets an alarm row and is then left
        // unbound by onBindViewHolder unless it is an AlarmItem.
        return 0;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The header, loading and empty holders take a RecyclerView, so the parent is cast here;
        // any other parent type fails with ClassCastException.
        RecyclerView recyclerView = (RecyclerView) parent;
        BaseViewHolder alarmViewHolder;
        if (i == 1) {
            alarmViewHolder = new HeaderViewHolder(recyclerView, R.string.alarms);
        } else if (i == 2) {
            alarmViewHolder = SharedHelpers.createLoadingHolder(recyclerView);
        } else if (i == 3) {
            alarmViewHolder = SharedHelpers.createEmptyHolder(recyclerView, R.string.no_alarms);
        } else if (i != 4) {
            // Passing attachToRoot false leaves attaching the row to the RecyclerView.
            View itemLayout = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_alarm, recyclerView, false);
            // viewId is set to each ID before it is looked up, so when a lookup fails it still
            // names the view that was missing; for example, a layout without a divider leaves the
            // loop holding R.id.divider.
            int viewId = R.id.delete_button;
            ImageView deleteButton;
            if ((deleteButton = (ImageView) ViewBindingUtils.findChildViewById(itemLayout, R.id.delete_button)) != null) {
                viewId = R.id.delete_swipe;
                View deleteSwipe;
                if ((deleteSwipe = ViewBindingUtils.findChildViewById(itemLayout, R.id.delete_swipe)) != null) {
                    viewId = R.id.delete_text;
                    TextViewCustomFont deleteText;
                    if ((deleteText = (TextViewCustomFont) ViewBindingUtils.findChildViewById(itemLayout, R.id.delete_text)) != null) {
                        viewId = R.id.divider;
                        View divider;
                        if ((divider = ViewBindingUtils.findChildViewById(itemLayout, R.id.divider)) != null) {
                            viewId = R.id.enabled_view;
                            IOSSwitchView enabledView;
                            if ((enabledView = (IOSSwitchView) ViewBindingUtils.findChildViewById(itemLayout, R.id.enabled_view)) != null) {
                                viewId = R.id.hour_text;
                                TextViewCustomFont hourText;
                                if ((hourText = (TextViewCustomFont) ViewBindingUtils.findChildViewById(itemLayout, R.id.hour_text)) != null) {
                                    viewId = R.id.label_text;
                                    TextViewCustomFont labelText;
                                    if ((labelText = (TextViewCustomFont) ViewBindingUtils.findChildViewById(itemLayout, R.id.label_text)) != null) {
                                        viewId = R.id.next_button;
                                        ImageView nextButton;
                                        if ((nextButton = (ImageView) ViewBindingUtils.findChildViewById(itemLayout, R.id.next_button)) != null) {
                                            // Arguments follow AlarmViewHolder's parameter order.
                                            // onVerifyChecked and onToggle are both Function2,
                                            // so swapping them would still compile.
                                            alarmViewHolder = new AlarmViewHolder(new ItemAlarmBinding((ConstraintLayout) itemLayout, deleteButton, deleteSwipe, deleteText, divider, enabledView, hourText, labelText, nextButton), new PositionCallback(1, this), this.onItemClick, this.onVerifyChecked, this.selectPositionCallback, this.scrollCallback, this.onToggle);
                                            return alarmViewHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the full resource name of the missing ID, so the message
            // identifies the layout view to restore.
            String missingId = itemLayout.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The tip holder inflates its own layout and wires its button, so it needs no binding
            // here.
            alarmViewHolder = new BatteryTipViewHolder(recyclerView);
        }
        return alarmViewHolder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Only an AlarmViewHolder paired with an AlarmItem is filled in; the header, loading,
        // empty and tip holders get their content when created.
        ListItem listItem = (ListItem) getItem(i);
        if (listItem != null) {
            if (baseViewHolder instanceof AlarmViewHolder && (listItem instanceof AlarmItem)) {
                AlarmViewHolder alarmViewHolder = (AlarmViewHolder) baseViewHolder;
                // The swipe state is read once from SwipeListAdapter and applied last through
                // bindState.
                boolean isOpen = open;
                int selectedPos = selectedPosition;
                AlarmItem alarmItem = (AlarmItem) listItem;
                // On a holder's first bind, alarmItem still holds the placeholder Alarm created in
                // the holder's constructor, so this read needs that placeholder to be non-null.
                Log.d("AlarmViewHolder", "bind: " + alarmViewHolder.alarmItem.alarm.hashCode() + ' ' + alarmItem.alarm.hashCode());
                // The holder's alarmItem is replaced before any later step or callback reads it,
                // so expand, collapse and the switch act on this row's alarm.
                alarmViewHolder.alarmItem = alarmItem;
                ItemAlarmBinding rowBinding = alarmViewHolder.binding;
                ((IOSSwitchView) rowBinding.enabledView).setChecked((alarmViewHolder.alarmItem.alarm).isEnabled(), true, false);

                // An empty label falls back to the R.string.alarm text.
                String label = alarmViewHolder.alarmItem.alarm.getLabel();
                if (label.length() == 0) {
                    label = ContextUtils.getContext(alarmViewHolder).getString(R.string.alarm);
                }
                StringBuilder sb = new StringBuilder();
                sb.append(label);
                // The days suffix is added only when getDays() is above zero; for example, label
                // "Work" with days 0 shows "Work", while a nonzero days value shows "Work, "
                // followed by DayFormatter's text.
                sb.append(alarmViewHolder.alarmItem.alarm.getDays() > 0
                        ? ", ".concat(DayFormatter.formatDays(ContextUtils.getContext(alarmViewHolder), alarmViewHolder.alarmItem.alarm.getDays()))
                        : "");

                TextViewCustomFont labelView = rowBinding.labelText;
                String labelLine = sb.toString();
                labelView.setText(labelLine);
                TextViewCustomFont hourView = rowBinding.hourText;
                String timeText = AlarmUtilsKt.formatAlarmTime(alarmViewHolder.alarmItem.alarm);
                hourView.setText(timeText);
                // A disabled alarm shows both its time and its label at half opacity; an enabled
                // one shows them at full opacity.
                float alpha = (alarmViewHolder.alarmItem.alarm).isEnabled() ? 1.0F : 0.5F;
                rowBinding.labelText.setAlpha(alpha);
                rowBinding.hourText.setAlpha(alpha);
                alarmViewHolder.bindState(selectedPos, isOpen);
            }
        }
    }
}
