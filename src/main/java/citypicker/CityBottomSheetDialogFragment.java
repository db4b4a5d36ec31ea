/*
 * Bottom-sheet fragment for choosing a city. onCreateView inflates the layout and builds a
 * CityPickerBinding, and it fails at once if a required view is absent. onViewCreated then wires
 * the adapter, cancel text, search field and scroll listener. It passes the current query and the
 * ignore-existed flag to a lazily created WorldClockViewModel, asks it to load cities, and starts
 * a coroutine in the view lifecycle scope. onDestroyView detaches the scroll listener and swaps
 * the callback and filter fields, and getHeightRatio sizes the sheet.
 */
package citypicker;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchTextWatcher;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.EmptyLambda;

import app.alarm.coroutines.EditorActionHandler;
import app.alarm.coroutines.ExtrasProducer;
import app.cityselect.CityListLoaderCoroutine;
import app.cityselect.CityListScrollListener;
import app.cityselect.IndexedSupplier;
import app.cityselect.ViewClickHandler;
import app.cityselect.ViewModelFactoryProvider;
import app.dialogs.ScreenRatioFragment;

import binding.CityPickerBinding;

import cities.CityAdapter;

import com.renreria.alarmclock.R;
import com.renreria.alarmclock.viewmodel.WorldClockViewModel;
import com.renreria.views.ExtendedEditText;
import com.renreria.views.TextViewCustomFont;

import device.ContextUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import keys.BackKeyHandler;

import producers.CityPickedCallback;
import producers.StoreProducer;

import kotlinutils.KotlinChecks;
import lifecycleutils.LifecycleUtils;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinutils.Coroutines;

import bindings.ViewBindingUtils;

/**
 * City picker sheet. binding is set in onCreateView, and onViewCreated, onDestroy and onDestroyView
 * throw if it is still null.
 */
public final class CityBottomSheetDialogFragment extends ScreenRatioFragment {
    public static final int DEFAULT_VALUE = 0;
    public CityPickerBinding binding;
    /**
     * Rebuilt in each onViewCreated and given cityPickCallback as it stands at that moment.
     */
    public CityAdapter cityAdapter;
    public IndexedSupplier filterState;
    /**
     * Copied to the view model only in onViewCreated. A later change takes effect only when the
     * view is created again.
     */
    public boolean ignoreExisted;
    /**
     * Passed to CityAdapter as its onCityClick function. It starts as CityPickedCallback(4, this)
     * and is replaced in onDestroyView.
     */
    public Lambda cityPickCallback;
    /**
     * A single instance is kept across view lifecycles, so removeOnScrollListener in onDestroyView
     * finds the same object that onViewCreated added.
     */
    public final CityListScrollListener scrollListener;
    /**
     * The store producer, extras producer and factory provider each capture this fragment.
     */
    public final ViewModelLazy viewModelLazy;

    public CityBottomSheetDialogFragment() {
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
        // ViewModelLazy only stores the producers. The view model comes into being on the first
        // getViewModel call.
        this.viewModelLazy = LifecycleUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WorldClockViewModel.class), new StoreProducer(4, this), new ExtrasProducer(this, 3), viewModelFactoryProvider);
        this.cityPickCallback = new CityPickedCallback(4, this);
        // Starts at INDEX_0. onDestroyView switches it to INDEX_1.
        this.filterState = IndexedSupplier.INDEX_0;
        this.scrollListener = new CityListScrollListener(this);
    }

    /**
     * onViewCreated calls this several times, and the lazy holder returns the same instance each
     * time.
     */
    public final WorldClockViewModel getViewModel() {
        return (WorldClockViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final float getHeightRatio() {
        Context context = getContext();
        // Tablets use 0.95 of the height and other devices 0.98. With no context, 0.98 is used.
        return (context != null && ContextUtils.isTablet(context)) ? 0.95f : 0.98f;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // A null view fails the Kotlin parameter check before any setup starts.
        KotlinChecks.checkNotNullParameter("view", view);
        super.onViewCreated(view, bundle);
        // The adapter keeps this callback instance even after onDestroyView reassigns the field.
        CityAdapter adapter = new CityAdapter((Function1) this.cityPickCallback);
        this.cityAdapter = adapter;
        // A null binding means onCreateView did not complete, so control falls through to the
        // uninitialized-property error at the end.
        CityPickerBinding cityPickerBinding = this.binding;
        if (cityPickerBinding != null) {
            RecyclerView recyclerView = (RecyclerView) cityPickerBinding.rvCity;
            recyclerView.setAdapter(adapter);
            CityPickerBinding cityPickerBinding2 = this.binding;
            if (cityPickerBinding2 != null) {
                TextView textView = (TextView) cityPickerBinding2.tvCancel;
                // City rows use ViewClickHandler with code 1. The cancel text uses code 0 and
                // receives the whole binding.
                textView.setOnClickListener(new ViewClickHandler(this, 0, cityPickerBinding2));
                WorldClockViewModel viewModel = getViewModel();
                ExtendedEditText extendedEditText = (ExtendedEditText) cityPickerBinding2.edtSearch;
                Editable text = extendedEditText.getText();
                String str;
                // A null Editable gives an empty query, so the view model always receives a
                // string.
                if (text == null || (str = text.toString()) == null) {
                    str = "";
                }
                // The current text is pushed before the watcher is added, so text already in the
                // field is searched without waiting for an edit.
                viewModel.updateTextSearchWorldClock(str);
                extendedEditText.addTextChangedListener(new SearchTextWatcher(4, this));
                ((RecyclerView) cityPickerBinding2.rvCity).addOnScrollListener(this.scrollListener);
                // The editor-action handler and the back-key handler both hold the binding, with
                // codes 1 and 3.
                extendedEditText.setOnEditorActionListener(new EditorActionHandler(1, cityPickerBinding2));
                extendedEditText.setOnBackKeyListener(new BackKeyHandler(3, cityPickerBinding2));
                // Set on every view creation, so the view model picks up this fragment's current
                // flag.
                getViewModel().setIgnoreExisted(this.ignoreExisted);
                getViewModel().loadAllWorldClockIfNeed();
                // Launched last, after the adapter and binding exist, because CityListCollector
                // throws when either is missing.
                Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, 0, new CityListLoaderCoroutine(this, null), 3);
                return;
            }
            KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        KotlinChecks.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CityPickerBinding cityPickerBinding = this.binding;
        if (cityPickerBinding != null) {
            return;
        }
        // onDestroy throws if the view was never inflated.
        KotlinChecks.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter("inflater", layoutInflater);
        // Not attached here. viewGroup only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.fragment_dialog_bottom_sheet_city, viewGroup, false);
        // id always holds the ID being looked up, so the exception names the first missing view.
        // fr_cancel, iv_search and rl_search must exist but are not kept in the binding.
        int id = R.id.ad_frame;
        // findChildViewById searches only below the root's direct children, so the root itself is
        // never matched.
        FrameLayout frameLayout = (FrameLayout) ViewBindingUtils.findChildViewById(inflate, R.id.ad_frame);
        if (frameLayout != null) {
            id = R.id.edt_search;
            ExtendedEditText extendedEditText = (ExtendedEditText) ViewBindingUtils.findChildViewById(inflate, R.id.edt_search);
            if (extendedEditText != null) {
                id = R.id.fr_cancel;
                if (((FrameLayout) ViewBindingUtils.findChildViewById(inflate, R.id.fr_cancel)) != null) {
                    id = R.id.iv_search;
                    if (((ImageView) ViewBindingUtils.findChildViewById(inflate, R.id.iv_search)) != null) {
                        id = R.id.rl_search;
                        if (((RelativeLayout) ViewBindingUtils.findChildViewById(inflate, R.id.rl_search)) != null) {
                            id = R.id.rv_city;
                            RecyclerView recyclerView = (RecyclerView) ViewBindingUtils.findChildViewById(inflate, R.id.rv_city);
                            if (recyclerView != null) {
                                id = R.id.tv_cancel;
                                TextView textView = (TextView) ViewBindingUtils.findChildViewById(inflate, R.id.tv_cancel);
                                if (textView != null) {
                                    id = R.id.tv_choose_city;
                                    TextViewCustomFont textViewCustomFont = (TextViewCustomFont) ViewBindingUtils.findChildViewById(inflate, R.id.tv_choose_city);
                                    if (textViewCustomFont != null) {
                                        id = R.id.tv_result_empty;
                                        TextView textView2 = (TextView) ViewBindingUtils.findChildViewById(inflate, R.id.tv_result_empty);
                                        if (textView2 != null) {
                                            id = R.id.tv_title;
                                            TextViewCustomFont textViewCustomFont2 = (TextViewCustomFont) ViewBindingUtils.findChildViewById(inflate, R.id.tv_title);
                                            if (textViewCustomFont2 != null) {
                                                // The inflated root is cast to RelativeLayout, so a
                                                // layout with another root type throws
                                                // ClassCastException here.
                                                RelativeLayout root = (RelativeLayout) inflate;
                                                // The binding is assigned only after every lookup
                                                // has passed, so a failed inflation leaves the field
                                                // as it was.
                                                this.binding = new CityPickerBinding(root, frameLayout, extendedEditText, recyclerView, textView, textViewCustomFont, textView2, textViewCustomFont2);
                                                KotlinChecks.checkNotNullExpressionValue("getRoot(...)", root);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id tried into a package:type/entry name, which names the
        // view that was not found.
        String resourceName = inflate.getResources().getResourceName(id);
        // Any missing required view fails at inflation, with its resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        CityPickerBinding cityPickerBinding = this.binding;
        if (cityPickerBinding != null) {
            ((RecyclerView) cityPickerBinding.rvCity).removeOnScrollListener(this.scrollListener);
            // Only the fields change. The adapter built in onViewCreated still holds the earlier
            // callback.
            this.filterState = IndexedSupplier.INDEX_1;
            this.cityPickCallback = EmptyLambda.EMPTY;
            return;
        }
        KotlinChecks.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // applyStyle runs in onCreate, before onCreateView inflates the layout.
        applyStyle();
    }

}
