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
import androidx.lifecycle.u0_2;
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

import s0.i1;


import app.alarm.viewmodel.AlarmListViewModel;

public final class RepeatSheetFragment extends BaseBottomSheet {

    public BottomSheetRepeatBinding binding;
    public RepeatAdapter alarmRepeatAdapter;
    public final ViewModelLazy viewModel;


    public RepeatSheetFragment() {
        u0_2 factoryProducer = new u0_2(6, this);
        this.viewModel = z1.b_2.t(this, z3.m_2.a(AlarmListViewModel.class), new i1(3, this), new ActivityViewModelExtras(this, 2), factoryProducer);

    }

    public final AlarmListViewModel getViewModel() {
        return (AlarmListViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyStyle();
    }

    @Override
    public final float getHeightRatio() {
        return 0.97f;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        z1.b_2.j("inflater", inflater);

        View inflate = inflater.inflate(com.renreria.alarmclock.R.layout.bottom_sheet_repeat, group, false);
        int i = com.renreria.alarmclock.R.id.ad_frame;
        FrameLayout frameLayout = (FrameLayout) n3.a_2.o(inflate, com.renreria.alarmclock.R.id.ad_frame);
        if (frameLayout != null) {
            i = com.renreria.alarmclock.R.id.cancel_button;
            TextViewCustomFont textViewCustomFont = (TextViewCustomFont) n3.a_2.o(inflate, com.renreria.alarmclock.R.id.cancel_button);
            if (textViewCustomFont != null) {
                i = com.renreria.alarmclock.R.id.label;
                TextViewCustomFont textViewCustomFont2 = (TextViewCustomFont) n3.a_2.o(inflate, com.renreria.alarmclock.R.id.label);
                if (textViewCustomFont2 != null) {
                    i = com.renreria.alarmclock.R.id.rv_repeat_day;
                    RecyclerView recyclerView = (RecyclerView) n3.a_2.o(inflate, com.renreria.alarmclock.R.id.rv_repeat_day);
                    if (recyclerView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        this.binding = new BottomSheetRepeatBinding(constraintLayout, frameLayout, textViewCustomFont, recyclerView);

                        z1.b_2.i("getRoot(...)", constraintLayout);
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
        z1.b_2.j("view", view);

        super.onViewCreated(view, bundle);
        DetailsLambda alarmRepeatListener = new DetailsLambda(1, this);

        // The adapter must exist before the collector is launched below, since RepeatListCollector
        // throws when it is null.
        this.alarmRepeatAdapter = new RepeatAdapter(alarmRepeatListener);
        BottomSheetRepeatBinding binding = this.binding;
        if (binding == null) {
            z1.b_2.o0("binding");
            throw null;
        }

        binding.cancelButton
                .setOnClickListener(new ActionClickListener(0, this));

        RecyclerView recyclerView = (RecyclerView) binding.repeatList;
        RepeatAdapter repeatAdapter = this.alarmRepeatAdapter;
        if (repeatAdapter != null) {
            recyclerView.setAdapter(repeatAdapter);

            Context context = getContext();
            // Without a context no repeat items are published, but collection still starts.
            if (context != null) {

                AlarmListViewModel viewModel = getViewModel();
                Alarm alarm = (Alarm) viewModel.selectedAlarmState.getValue();

                int days;
                // With no selected alarm, days is 0 and every day starts unchecked.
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
                z1.b_2.i("getStringArray(...)", stringArray);
                List weekDays = e4.f_2.G0(stringArray);
                ArrayList list2 = new ArrayList<>();

                // Weekday names and bit codes are paired by position, so the repeat_week_days
                // array must follow the same order as the codes.
                ArrayList list3 = p3.l_2.S0(weekDays, list);
                int i = e4.f_2.C0(list3);
                ArrayList list4 = new ArrayList<>(i);
                Iterator iterator = list3.iterator();
                while (iterator.hasNext()) {
                    kotlin.Pair pair = (kotlin.Pair) iterator.next();
                    String weekDay = (String) pair.getFirst();
                    int repeatCode = ((Number) pair.getSecond()).intValue();

                    z1.b_2.g(weekDay);

                    // Each weekday is checked when its bit is set in days. For days 5 (1 | 4), the
                    // first and third entries are checked. A negative value leaves every day
                    // unchecked, even where the bit test alone would pass.
                    boolean selected = (days & repeatCode) != 0 && days >= 0;

                    list4.add(Boolean.valueOf(list2.add(new AlarmRepeat(weekDay, repeatCode, selected))));
                }

                viewModel.repeatItems.setValue(list2);

            }

            // A new collection is launched every time onViewCreated runs.
            x1.f_2.L(z1.b_2.N(getViewLifecycleOwner()), null, 0, new CollectFlowCoroutine(this, null), 3);
            return;

        }
        z1.b_2.o0("alarmRepeatAdapter");
        throw null;
    }


}
