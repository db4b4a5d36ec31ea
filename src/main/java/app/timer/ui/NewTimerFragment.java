/*
 * A dialog-style fragment that lists timers and starts one. The constructor only wires a lazy
 * TimerViewModel from producers that share one lazily resolved owner; onCreate registers the
 * sound-picked receiver that onDestroy removes, onCreateView inflates the layout into binding, and
 * onViewCreated builds the TimerListAdapter with its callbacks, hooks up both buttons and launches
 * LoadSheetTimersCoroutine. binding and adapter stay null until those two methods run, and reading
 * them earlier throws. Lists reach the adapter through showItems, and a started timer closes the
 * dialog through refreshTimers.
 */
package app.timer.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import androidx.appcompat.widget.NewTimerBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ScreenRatioFragment;
import kotlin.Lazy;
import app.tasks.TimerSoundReceiver;
import app.timer.list.TimerListAdapter;
import app.timers.TimerViewModel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renreria.alarmclock.R;
import com.renreria.views.TextViewCustomFont;

import kotlinutils.Coroutines;
import bindings.ViewBindingUtils;
import fragments.OwnerProvider;
import kotlin.jvm.internal.Reflection;
import kotlinutils.KotlinChecks;
import lifecycleutils.LifecycleUtils;
import androidx.lifecycle.LifecycleOwnerKt;
import util.ContextUtils;

public final class NewTimerFragment extends ScreenRatioFragment {
    public static final int DEFAULT_INDEX;
    /**
     * Assigned in onCreateView; read through getBinding, which throws while it is null.
     */
    public NewTimerBinding binding;
    /**
     * Assigned in onViewCreated; AdapterSubmitCoroutine reads it directly and throws while it is
     * null.
     */
    public TimerListAdapter adapter;
    /**
     * TimerViewModel is built only when the value is first read, using the store, extras and
     * factory producers from the constructor.
     */
    public final ViewModelLazy<TimerViewModel> viewModel;
    public final TimerSoundReceiver timerSoundReceiver;

    public NewTimerFragment() {
        // Kind 1 makes ActivityLauncher return a new AlarmViewModelFactory each time it is called,
        // so it serves as the factory producer.
        ActivityLauncher viewModelFactoryProducer = new ActivityLauncher(this, 1);
        OwnerProvider ownerProducer = new OwnerProvider(5, this);
        // One Lazy owner is shared by the store and extras producers so that both resolve the same
        // ViewModelStoreOwner.
        Lazy owner = LifecycleUtils.lazy(new ViewModelOwnerGetter(ownerProducer, 0));
        ViewModelStoreGetter viewModelStoreProducer = new ViewModelStoreGetter(owner, 0);
        CreationExtrasGetter creationExtrasProducer = new CreationExtrasGetter(owner, 0);
        this.viewModel = LifecycleUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TimerViewModel.class), viewModelStoreProducer, creationExtrasProducer, viewModelFactoryProducer);
        // Registered in onCreate and unregistered in onDestroy.
        this.timerSoundReceiver = new TimerSoundReceiver(4, this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter("view", view);
        super.onViewCreated(view, savedInstanceState);
        // Kind 0 starts a new timer, kind 1 dismisses the dialog when a recent timer is chosen,
        // and kind 2 enables or disables the start button; the adapter decides when to call them.
        TimerCallback setupStartCallback = new TimerCallback(this, 0);
        TimerCallback recentClickCallback = new TimerCallback(this, 1);
        // Kind 0 opens the ringtone picker when the adapter asks for a sound.
        ActivityLauncher soundPicker = new ActivityLauncher(this, 0);
        TimerCallback startEnabledCallback = new TimerCallback(this, 2);
        this.adapter = new TimerListAdapter(setupStartCallback, null, recentClickCallback, soundPicker, startEnabledCallback, 2);
        RecyclerView recyclerView = (RecyclerView) this.getBinding().list;
        // The vertical orientation is the default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView = (RecyclerView) this.getBinding().list;
        TimerListAdapter adapter = this.adapter;
        if (adapter == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        ((TextViewCustomFont) this.getBinding().cancelButton).setOnClickListener(new FragmentClickListener(this, 0));
        ((TextViewCustomFont) this.getBinding().startButton).setOnClickListener(new FragmentClickListener(this, 1));
        // Launched last, once the adapter and listeners exist, and in the view lifecycle scope so
        // it stops with the view.
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null, 0, new LoadSheetTimersCoroutine(this, null), 3);
    }

    @Override
    public final float getHeightRatio() {
        boolean nightMode;
        Context context = this.getContext();
        // A missing context counts as day mode, so a detached fragment reports 0.98 while night
        // mode reports 0.95.
        if (context != null && ContextUtils.isNightMode(context)) {
            nightMode = true;
        } else {
            nightMode = false;
        }

        float ratio;
        if (nightMode) {
            ratio = 0.95F;
        } else {
            ratio = 0.98F;
        }

        return ratio;
    }

    /**
     * All view access goes through this getter, so touching views before onCreateView has assigned
     * binding throws.
     */
    public final NewTimerBinding getBinding() {
        NewTimerBinding binding = this.binding;
        if (binding == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return binding;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.applyStyle();
        Context context = this.getContext();
        if (context != null) {
            // Skipped when no context is attached. onDestroy unregisters under the same
            // condition.
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
            // Only broadcasts with exactly this action string reach timerSoundReceiver.
            IntentFilter filter = new IntentFilter("action_timer_sound_picked");
            broadcastManager.registerReceiver(this.timerSoundReceiver, filter);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter("inflater", inflater);
        View rootView = inflater.inflate(R.layout.fragment_new_timer, container, false);
        // id tracks the view being looked up, so when a lookup fails it names that view in the
        // exception; e.g. a missing list leaves id at R.id.list.
        int id = R.id.ad_frame;
        FrameLayout adFrame = (FrameLayout) ViewBindingUtils.findChildViewById(rootView, R.id.ad_frame);
        if (adFrame != null) {
            id = R.id.cancel_button;
            TextViewCustomFont cancelButton = (TextViewCustomFont) ViewBindingUtils.findChildViewById(rootView, R.id.cancel_button);
            if (cancelButton != null) {
                id = R.id.list;
                RecyclerView list = (RecyclerView) ViewBindingUtils.findChildViewById(rootView, R.id.list);
                if (list != null) {
                    id = R.id.start_button;
                    TextViewCustomFont startButton = (TextViewCustomFont) ViewBindingUtils.findChildViewById(rootView, R.id.start_button);
                    if (startButton != null) {
                        id = R.id.title;
                        TextViewCustomFont title = (TextViewCustomFont) ViewBindingUtils.findChildViewById(rootView, R.id.title);
                        if (title != null) {
                            id = R.id.top_bar;
                            ConstraintLayout topBar = (ConstraintLayout) ViewBindingUtils.findChildViewById(rootView, R.id.top_bar);
                            if (topBar != null) {
                                // Built only after all six required children are found.
                                this.binding = new NewTimerBinding((ConstraintLayout) rootView, adFrame, cancelButton, list, startButton, title, topBar, 2);
                                NewTimerBinding binding = this.getBinding();
                                ConstraintLayout rootLayout;
                                // Both branches return the root view.
                                switch (binding.kind) {
                                    case 1:
                                        rootLayout = (ConstraintLayout) binding.root;
                                        break;
                                    default:
                                        rootLayout = (ConstraintLayout) binding.root;
                                }
                                ConstraintLayout root = rootLayout;
                                KotlinChecks.checkNotNullExpressionValue("getRoot(...)", root);
                                return root;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required child is missing; getResourceName turns the stored id into
        // a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Context context = this.getContext();
        if (context != null) {
            // LocalBroadcastManager.getInstance returns one manager per process, so this reaches
            // the manager that registered the receiver in onCreate.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this.timerSoundReceiver);
        }
    }

    /**
     * Hands each emitted list to the adapter.
     */
    public final void showItems(List timers) {
        // Runs synchronously: invoke calls invokeSuspend directly, so submitList has been called
        // by the time this returns, and no continuation is needed.
        new AdapterSubmitCoroutine(this, null).invoke(timers, null);
    }

    /**
     * After a timer is started from the sheet: the sheet closes.
     */
    public final void refreshTimers() {
        this.dismissDialog();
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
