/*
 * Shows a bottom sheet of the seven weekdays for an alarm's repeat. onCreateView inflates and
 * binds the layout. onViewCreated then builds the RepeatAdapter, wires the cancel button to
 * dismiss the sheet, and writes one AlarmRepeat per weekday into the view model's repeatItems,
 * with each selected flag taken from the selected alarm's day bits. Last, it launches
 * CollectFlowCoroutine on the view lifecycle. RepeatListCollector feeds lists into
 * alarmRepeatAdapter, so the adapter has to exist before any collection starts.
 */
package app.alarm.coroutines;

import app.alarm.list.RepeatAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.IndexedProducer;
import androidx.recyclerview.widget.RecyclerView;

import com.renreria.alarmclock.alarm.model.Alarm;
import com.renreria.alarmclock.alarm.model.AlarmKt;
import com.renreria.alarmclock.alarm.model.AlarmRepeat;
import com.renreria.views.TextViewCustomFont;

import databinding.BottomSheetRepeatBinding;

import dialogs.BaseBottomSheet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lifecycleutils.ActivityViewModelStoreProducer;


import app.alarm.viewmodel.AlarmListViewModel;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.ArraysKt;

public final class RepeatSheetFragment extends BaseBottomSheet {

    public BottomSheetRepeatBinding binding;
    /**
     * Created in onViewCreated and read by RepeatListCollector for each emitted list.
     */
    public RepeatAdapter alarmRepeatAdapter;
    /**
     * Built the same way as in AlarmsFragment, with the AlarmListViewModel class and an
     * ActivityViewModelStoreProducer. selectedAlarmState and repeatItems are read and written
     * through it.
     */
    public final ViewModelLazy viewModel;


    public RepeatSheetFragment() {
        IndexedProducer factoryProducer = new IndexedProducer(6, this);
        this.viewModel = lifecycleutils.LifecycleUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AlarmListViewModel.class), new ActivityViewModelStoreProducer(this), new ActivityViewModelExtras(this, 2), factoryProducer);

    }

    public final AlarmListViewModel getViewModel() {
        return (AlarmListViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // applyStyle comes from BaseBottomSheet and runs once here, before any view exists.
        applyStyle();
    }

    @Override
    public final float getHeightRatio() {
        return 0.97f;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        kotlinutils.KotlinChecks.checkNotNullParameter("inflater", inflater);

        View inflate = inflater.inflate(com.renreria.alarmclock.R.layout.bottom_sheet_repeat, group, false);
        // i tracks which id is being looked up, in the order ad_frame, cancel_button, label,
        // rv_repeat_day, so the exception names the first one missing. label must be present,
        // although only the other three views go into the binding.
        int i = com.renreria.alarmclock.R.id.ad_frame;
        FrameLayout frameLayout = (FrameLayout) bindings.ViewBindingUtils.findChildViewById(inflate, com.renreria.alarmclock.R.id.ad_frame);
        if (frameLayout != null) {
            i = com.renreria.alarmclock.R.id.cancel_button;
            TextViewCustomFont textViewCustomFont = (TextViewCustomFont) bindings.ViewBindingUtils.findChildViewById(inflate, com.renreria.alarmclock.R.id.cancel_button);
            if (textViewCustomFont != null) {
                i = com.renreria.alarmclock.R.id.label;
                TextViewCustomFont textViewCustomFont2 = (TextViewCustomFont) bindings.ViewBindingUtils.findChildViewById(inflate, com.renreria.alarmclock.R.id.label);
                if (textViewCustomFont2 != null) {
                    i = com.renreria.alarmclock.R.id.rv_repeat_day;
                    RecyclerView recyclerView = (RecyclerView) bindings.ViewBindingUtils.findChildViewById(inflate, com.renreria.alarmclock.R.id.rv_repeat_day);
                    if (recyclerView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        this.binding = new BottomSheetRepeatBinding(constraintLayout, frameLayout, textViewCustomFont, recyclerView);

                        kotlinutils.KotlinChecks.checkNotNullExpressionValue("getRoot(...)", constraintLayout);
                        return constraintLayout;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: "+ resourceName);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlinutils.KotlinChecks.checkNotNullParameter("view", view);

        super.onViewCreated(view, bundle);
        DetailsLambda alarmRepeatListener = new DetailsLambda(1, this);

        this.alarmRepeatAdapter = new RepeatAdapter(alarmRepeatListener);
        BottomSheetRepeatBinding binding = this.binding;
        if (binding == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // ActionClickListener type 0 treats its target as a bottom sheet and dismisses it, so the
        // cancel button closes this sheet.
        binding.cancelButton
                .setOnClickListener(new ActionClickListener(0, this));

        RecyclerView recyclerView = (RecyclerView) binding.repeatList;
        RepeatAdapter repeatAdapter = this.alarmRepeatAdapter;
        if (repeatAdapter != null) {
            recyclerView.setAdapter(repeatAdapter);

            Context context = getContext();
            // Without a context the weekday items are not rebuilt, but the collection below still
            // starts.
            if (context != null) {

                AlarmListViewModel viewModel = getViewModel();
                Alarm alarm = (Alarm) viewModel.selectedAlarmState.getValue();

                int days;
                // With no selected alarm, days is 0, so every weekday starts unselected.
                if (alarm != null) {
                    days = alarm.getDays();
                } else {
                    days = 0;
                }
                // One bit per weekday
                Integer[] ints = {AlarmKt.MONDAY_BIT, AlarmKt.TUESDAY_BIT, AlarmKt.WEDNESDAY_BIT, AlarmKt.THURSDAY_BIT,
                        AlarmKt.FRIDAY_BIT, AlarmKt.SATURDAY_BIT, AlarmKt.SUNDAY_BIT};
                List codes = java.util.Arrays.asList(ints);
                ArrayList list = new ArrayList<>(codes);
                String[] stringArray = context.getResources().getStringArray(com.renreria.alarmclock.R.array.repeat_week_days);
                kotlinutils.KotlinChecks.checkNotNullExpressionValue("getStringArray(...)", stringArray);
                List weekDays = ArraysKt.asList(stringArray);
                ArrayList list2 = new ArrayList<>();

                // Day names and bits are paired by position, so repeat_week_days must list its
                // names in the same Monday-to-Sunday order as ints.
                ArrayList list3 = kotlinutils.KotlinCollections.zip(weekDays, list);
                int i = kotlinutils.KotlinCollections.collectionSizeOrDefault(list3);
                ArrayList list4 = new ArrayList<>(i);
                Iterator iterator = list3.iterator();
                while (iterator.hasNext()) {
                    kotlin.Pair pair = (kotlin.Pair) iterator.next();
                    String weekDay = (String) pair.getFirst();
                    int repeatCode = ((Number) pair.getSecond()).intValue();

                    kotlinutils.KotlinChecks.checkNotNull(weekDay);

                    // A day is selected when its bit is set in days, and a negative days value
                    // selects none. For example, days holding only MONDAY_BIT and FRIDAY_BIT marks
                    // Monday and Friday and leaves the other five unselected.
                    boolean selected = (days & repeatCode) != 0 && days >= 0;

                    list4.add(Boolean.valueOf(list2.add(new AlarmRepeat(weekDay, repeatCode, selected))));
                }

                // The new list replaces repeatItems as a whole each time the view is created.
                viewModel.repeatItems.setValue(list2);

            }

            // A new collection is launched every time onViewCreated runs.
            kotlinutils.Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, 0, new CollectFlowCoroutine(this, null), 3);
            return;

        }
        kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("alarmRepeatAdapter");
        throw null;
    }


}
