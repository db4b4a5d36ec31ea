/*
 * Updates the city picker bottom sheet each time a list of cities arrives. invoke builds a fresh
 * instance through create, which stores the list in cities, then runs invokeSuspend. invokeSuspend
 * reads the fragment's binding and cityAdapter, shows the ad frame only for lists of five or more,
 * submits the list to the adapter and shows the no-result text only when the list is empty. If
 * binding or cityAdapter is unset, it throws an uninitialized-property exception named after that
 * property.
 */
package app.cityselect;

import androidx.recyclerview.widget.ListAdapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;

import binding.CityPickerBinding;

import citypicker.CityBottomSheetDialogFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import java.util.List;

import kotlinutils.KotlinChecks;

import kotlin.ResultKt;

/**
 * Applies each emitted city list to the city picker's views. Every emission runs on a fresh
 * instance that holds its list.
 */
public final class CityListCollector extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object cities;
    public final CityBottomSheetDialogFragment fragment;

    public CityListCollector(CityBottomSheetDialogFragment fragment, Continuation continuation) {
        // Arity 2 matches invoke, which takes the list and a continuation.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CityListCollector cityListCollector = new CityListCollector(this.fragment, continuation);
        // The list is stored after construction, so each create call yields an instance bound to
        // one emitted value.
        cityListCollector.cities = obj;
        return cityListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CityListCollector cityListCollector = (CityListCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke discards the result of invokeSuspend and always returns Unit.
        cityListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when obj carries a failure; the Unit passed by invoke goes through.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.cities;
        CityBottomSheetDialogFragment fragment = this.fragment;
        CityPickerBinding cityPickerBinding = fragment.binding;
        if (cityPickerBinding != null) {
            FrameLayout frameLayout = (FrameLayout) cityPickerBinding.adFrame;
            KotlinChecks.checkNotNullExpressionValue("adFrame", frameLayout);
            // Example: 4 cities hide adFrame and 5 or more show it; an empty list hides it and,
            // below, shows tvResultEmpty.
            boolean showAd = list.size() >= 5;
            frameLayout.setVisibility(showAd ? View.VISIBLE : View.GONE);
            ListAdapter cityAdapter = fragment.cityAdapter;
            if (cityAdapter != null) {
                cityAdapter.submitList(list);
                CityPickerBinding cityPickerBinding2 = fragment.binding;
                // The no-result text is visible only while the list is empty.
                if (cityPickerBinding2 != null) {
                    ((TextView) cityPickerBinding2.tvResultEmpty).setVisibility(!list.isEmpty() ? View.GONE : View.VISIBLE);
                    return Unit.INSTANCE;
                }
                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            KotlinChecks.throwUninitializedPropertyAccessException("cityAdapter");
            throw null;
        }
        KotlinChecks.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
