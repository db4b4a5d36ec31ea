/*
 * Shows one timer's details and lets the user edit its label and sound and start, stop or cancel
 * it. The layout is bound by hand in onCreateView, connected to TimerDetailClickListener instances
 * in onViewCreated, and then kept current by a coroutine launched in the view's lifecycle scope.
 * Two broadcast receivers are held for the fragment's life. The sound-picked receiver is
 * registered from onCreate to onDestroy, and the refresh receiver from onResume to onPause. The
 * label text is written to the view model on every pause, and also when Done is tapped while the
 * label field has focus.
 */
package app.timer.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.TimerConfigBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.IndexedProducer;
import androidx.lifecycle.ViewModelLazy;

import app.alarm.coroutines.EditorActionListener;
import kotlin.Lazy;
import app.timers.TimerDetailViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.renreria.alarmclock.R;
import com.renreria.views.ExtendedEditText;
import com.renreria.views.TextViewCustomFont;
import com.renreria.views.view.ValueProgressView;
import databinding.FragmentTimerDetailBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import fragments.OwnerProvider;
import fragment.FragmentTransaction;
import input.BackKeyListener;
import kotlin.jvm.internal.Reflection;
import bindings.ViewBindingUtils;
import kotlinutils.KotlinChecks;
import lifecycleutils.LifecycleUtils;
import androidx.lifecycle.LifecycleOwnerKt;
import topbar.TopBarBinding;
import kotlinutils.Coroutines;

public final class TimerDetailFragment extends Fragment {
    /**
     * Set to 0 in the static block. The click listener keeps its own local 0 for a missing timer
     * id.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Assigned in onCreateView. It is read through getBinding, which throws if called before then.
     */
    public FragmentTimerDetailBinding binding;
    /**
     * Listens for refresh and delete broadcasts, but only between onResume and onPause.
     */
    public final TimerBroadcastReceiver refreshReceiver;
    /**
     * Listens for the sound-picked broadcast from onCreate until onDestroy, so it still receives
     * it while the fragment is paused, such as while another activity is on top.
     */
    public final TimerBroadcastReceiver soundPickedReceiver;
    /**
     * The view model is created on the first getViewModel call, not in the constructor. The
     * constructor only builds the producers the lazy will use.
     */
    public final ViewModelLazy viewModel;

    public TimerDetailFragment() {
        IndexedProducer factoryProducer = new IndexedProducer(9, this);
        Lazy kotlinLazy = LifecycleUtils.lazy(new ViewModelOwnerGetter(new OwnerProvider(6, this), 1));
        this.viewModel = LifecycleUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TimerDetailViewModel.class), new ViewModelStoreGetter(kotlinLazy, 1), new CreationExtrasGetter(kotlinLazy, 1), factoryProducer);
        this.refreshReceiver = new TimerBroadcastReceiver(this, 0);
        this.soundPickedReceiver = new TimerBroadcastReceiver(this, 1);
    }

    /**
     * Replaces this screen with TimerFragment in the parent fragment manager.
     */
    public final void navigateToList() {
        FragmentManager parentFragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = new FragmentTransaction(parentFragmentManager);
        // Passing null gives the list screen no arguments.
        fragmentTransaction.replace(TimerFragment.class, null);
        fragmentTransaction.commit(false);
    }

    /**
     * Throws an uninitialized-property exception when called before onCreateView has assigned
     * binding.
     */
    public final FragmentTimerDetailBinding getBinding() {
        FragmentTimerDetailBinding fragmentTimerDetailBinding = this.binding;
        if (fragmentTimerDetailBinding != null) {
            return fragmentTimerDetailBinding;
        }
        KotlinChecks.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final TimerDetailViewModel getViewModel() {
        return (TimerDetailViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no context, the receiver is simply not registered.
        Context context = getContext();
        if (context != null) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
            IntentFilter intentFilter = new IntentFilter("action_timer_sound_picked");
            broadcastManager.registerReceiver(this.soundPickedReceiver, intentFilter);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter("inflater", layoutInflater);
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        View rootView = layoutInflater.inflate(R.layout.fragment_timer_detail, viewGroup, false);
        // viewId always holds the id being looked up, so the exception below names the view that was
        // missing.
        int viewId = R.id.btn_cancel;
        TextViewCustomFont cancelButton = (TextViewCustomFont) ViewBindingUtils.findChildViewById(rootView, R.id.btn_cancel);
        if (cancelButton != null) {
            viewId = R.id.btn_start;
            TextViewCustomFont startButton = (TextViewCustomFont) ViewBindingUtils.findChildViewById(rootView, R.id.btn_start);
            if (startButton != null) {
                viewId = R.id.btn_stop;
                TextViewCustomFont stopButton = (TextViewCustomFont) ViewBindingUtils.findChildViewById(rootView, R.id.btn_stop);
                if (stopButton != null) {
                    viewId = R.id.count_down;
                    TextView countDown = (TextView) ViewBindingUtils.findChildViewById(rootView, R.id.count_down);
                    if (countDown != null) {
                        viewId = R.id.end_time;
                        TextViewCustomFont endTime = (TextViewCustomFont) ViewBindingUtils.findChildViewById(rootView, R.id.end_time);
                        if (endTime != null) {
                            viewId = R.id.progress;
                            ValueProgressView progress = (ValueProgressView) ViewBindingUtils.findChildViewById(rootView, R.id.progress);
                            if (progress != null) {
                                viewId = R.id.progress_wrap;
                                ConstraintLayout progressWrap = (ConstraintLayout) ViewBindingUtils.findChildViewById(rootView, R.id.progress_wrap);
                                if (progressWrap != null) {
                                    viewId = R.id.timer_config;
                                    View timerConfigView = ViewBindingUtils.findChildViewById(rootView, R.id.timer_config);
                                    if (timerConfigView != null) {
                                        // The timer_config and top_bar views are bound through
                                        // their own binding classes and stored as nested bindings.
                                        TimerConfigBinding timerConfig = TimerConfigBinding.bind(timerConfigView);
                                        viewId = R.id.top_bar;
                                        View topBarView = ViewBindingUtils.findChildViewById(rootView, R.id.top_bar);
                                        if (topBarView != null) {
                                            TopBarBinding topBar = TopBarBinding.bind(topBarView);
                                            // Binding is assigned only after all nine lookups
                                            // succeed. Any null lookup falls through to the throw
                                            // below.
                                            this.binding = new FragmentTimerDetailBinding((ConstraintLayout) rootView, cancelButton, startButton, stopButton, countDown, endTime, progress, timerConfig, topBar);
                                            ConstraintLayout root = getBinding().root;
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
        // Example: if btn_stop is absent, viewId still holds R.id.btn_stop, so the message names
        // that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Context context = getContext();
        if (context != null) {
            // Paired with the registration in onCreate.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this.soundPickedReceiver);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Context context = getContext();
        if (context != null) {
            // Paired with the registration in onResume, so refresh broadcasts are not handled
            // while the fragment is paused.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this.refreshReceiver);
        }
        // Saves whatever the label field holds on each pause, whether or not it has focus, so text
        // typed before leaving is kept.
        getViewModel().setLabel(getBinding().timerConfig.labelEdit.getText().toString());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads before re-registering, so the screen catches up with changes made while no
        // refresh receiver was registered.
        getViewModel().reloadTimer();
        Context context = getContext();
        if (context != null) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_refresh");
            intentFilter.addAction("action_delete_timer");
            broadcastManager.registerReceiver(this.refreshReceiver, intentFilter);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter("view", view);
        // getDimension returns the dp6 resource already converted to pixels.
        getBinding().progress.setStrokeWidth(requireActivity().getResources().getDimension(R.dimen.dp6));
        FragmentTimerDetailBinding binding = getBinding();
        Context context = getContext();
        // With no context, the colour falls back to -1. The background stroke below does the same.
        binding.progress.setPositiveColor(context != null ? context.getColor(R.color.clock_timer_color) : -1);
        FragmentTimerDetailBinding binding2 = getBinding();
        Context context2 = getContext();
        binding2.progress.setBackgroundStrokeColor(context2 != null ? context2.getColor(R.color.clock_countdown_bg) : -1);
        View addButton = getBinding().topBar.addButton;
        KotlinChecks.checkNotNullExpressionValue("addButtoon", addButton);
        // The detail screen has no add action.
        addButton.setVisibility(View.GONE);
        TextViewCustomFont actionButton = (TextViewCustomFont) getBinding().topBar.actionButton;
        Context context3 = getContext();
        // The top bar action button, which the list screen labels Edit, serves here as a Done
        // button with a back icon at its start.
        actionButton.setText(context3 != null ? context3.getString(R.string.done) : null);
        getBinding().topBar.actionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.clock_back_icon, 0, 0, 0);
        getBinding().topBar.actionButton.setCompoundDrawablePadding(requireActivity().getResources().getDimensionPixelSize(R.dimen.dp8));
        // Each listener's type picks its branch: 0 Done, 1 cancel, 2 start, 3 stop, 4 sound row.
        getBinding().topBar.actionButton.setOnClickListener(new TimerDetailClickListener(this, 0));
        getBinding().cancelButton.setOnClickListener(new TimerDetailClickListener(this, 1));
        getBinding().startButton.setOnClickListener(new TimerDetailClickListener(this, 2));
        getBinding().stopButton.setOnClickListener(new TimerDetailClickListener(this, 3));
        getBinding().timerConfig.soundRow.setOnClickListener(new TimerDetailClickListener(this, 4));
        getBinding().timerConfig.labelEdit.setOnEditorActionListener(new EditorActionListener(2, this));
        getBinding().timerConfig.labelEdit.setOnBackKeyListener(new BackKeyListener(4, this));
        // Launched in the view lifecycle scope, so the coroutine is cancelled when this view is
        // destroyed.
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, 0, new ObserveTimersCoroutine(this, null), 3);
    }

    /**
     * Back on this screen does what Done does.
     */
    public final void handleBackPress() {
        // Passing null is allowed because the Done branch never reads the view.
        new TimerDetailClickListener(this, 0).onClick(null);
    }

    /**
     * Saves the typed label and closes the keyboard (IME Done or Back in the label field).
     */
    public final void saveLabel() {
        ExtendedEditText labelEdit = getBinding().timerConfig.labelEdit;
        getViewModel().setLabel(labelEdit.getText().toString());
        labelEdit.sendWindowTokenToUi();
        labelEdit.clearFocus();
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
