/*
 * Shows an editing sheet for one alarm, with hour and minute wheels, a label field, repeat, sound
 * and snooze options, and save, cancel and delete buttons, all backed by an AlarmListViewModel
 * that it gets lazily. The lifecycle calls come in a fixed order. onCreate registers a local
 * broadcast receiver for "action_alarm_sound_picked", onCreateView builds the binding, and
 * onViewCreated wires every listener and starts a collector in the view's lifecycle scope.
 * onDestroyView unregisters the receiver. saveAlarm turns the wheel positions into minutes,
 * applies them, and starts a save only when none is running. onResume retries a save left pending
 * while notification permission was missing.
 */
package app.alarm.coroutines;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.IndexedTextWatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.lifecycle.IndexedProducer;

import app.dialogs.ScreenRatioFragment;

import com.renreria.alarmclock.R;
import com.renreria.alarmclock.alarm.model.Alarm;
import com.renreria.views.ExtendedEditText;
import com.renreria.views.TextViewCustomFont;
import com.renreria.views.view.IOSSwitchView;
import com.renreria.views.view.wheel.Wheel3DView;

import app.tasks.ActionReceiver;

import app.alarm.viewmodel.AlarmListViewModel;
import app.alarm.viewmodel.AlarmSaver;
import app.alarm.viewmodel.SetTimeAction;

import app.alarm.databinding.FragmentAlarmDetailsBinding;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;

import lifecycleutils.ActivityViewModelStoreProducer;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Reflection;
import androidx.core.content.ContextCompat;

public final class AlarmDetailsFragment extends ScreenRatioFragment {
    /**
     * Set only by onCreateView. Every method that reads it throws an uninitialized-property
     * exception while it is still null.
     */
    public FragmentAlarmDetailsBinding binding;
    /**
     * A launcher for a single runtime permission request. Its result goes to a
     * PermissionResultCallback bound to this fragment.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Gets the "action_alarm_sound_picked" local broadcast while registered, which runs from
     * onCreate until onDestroyView.
     */
    public final ActionReceiver soundPickedReceiver;
    /**
     * The view model is resolved on the first getValue call, not at construction. getViewModel
     * does that cast.
     */
    public final ViewModelLazy viewModel;
    // When set, the alarm is saved on resume once notifications are allowed.
    public boolean pendingSave;

    /**
     * The sound-picked receiver is built once here, so the register call in onCreate and the unregister
     * call in onDestroyView use the same instance.
     */
    public AlarmDetailsFragment() {
        // A factory producer, made with index 4 and this fragment, that createViewModelLazy gets
        // as its last argument.
        final IndexedProducer factoryProducer = new IndexedProducer(4, this);
        // The store producer comes from the activity, so this AlarmListViewModel is looked up in
        // the activity's store and not in the fragment's own.
        this.viewModel = lifecycleutils.LifecycleUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AlarmListViewModel.class), new ActivityViewModelStoreProducer(this), new ViewModelExtrasProducer(this, 0), factoryProducer);
        this.soundPickedReceiver = new ActionReceiver(1, this);
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        // registerForActivityResult is called from the constructor, so the launcher exists before
        // the fragment is created.
        this.permissionLauncher = registerForActivityResult(contract, new PermissionResultCallback(this));
    }

    /**
     * Returns hour index times 60 plus minute index. For example, hour index 7 and minute index 30
     * give 450. It throws if called before onCreateView has set the binding.
     */
    public final int getSelectedTimeInMinutes() {
        FragmentAlarmDetailsBinding fragmentAlarmDetailsBinding = this.binding;
        if (fragmentAlarmDetailsBinding == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each step of the hour wheel is worth 60 minutes, so the hour index is scaled before the
        // minute index is added.
        int currentIndex = fragmentAlarmDetailsBinding.wvHour.getCurrentIndex() * 60;
        FragmentAlarmDetailsBinding fragmentAlarmDetailsBinding2 = this.binding;
        if (fragmentAlarmDetailsBinding2 != null) {
            // The binding is read again before the minute wheel, so each wheel read is checked for
            // null on its own.
            return fragmentAlarmDetailsBinding2.wvMin.getCurrentIndex() + currentIndex;
        }
        kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Each call unwraps the lazy view model. The first call creates it or fetches it from the
     * store.
     */
    public final AlarmListViewModel getViewModel() {
        return (AlarmListViewModel) this.viewModel.getValue();
    }

    // Applies the picked time and saves the alarm unless a save is already running.
    public final void saveAlarm() {
        // The time is applied before the saving check, so the model keeps the wheel time even when
        // this save is then refused.
        getViewModel().applyAlarmAction(new SetTimeAction(getSelectedTimeInMinutes()));
        AlarmListViewModel alarmListViewModel = getViewModel();
        // This flag guards against overlapping saves: while it is true, each further call ends in
        // the failed_to_save toast.
        MutableStateFlow saving = alarmListViewModel.saving;
        Alarm alarm;
        int started;
        // A save starts only when no save is running and currentAlarm holds a value after the time
        // action. A null alarm also counts as refused.
        if (!(Boolean) saving.getValue() && (alarm = (Alarm) alarmListViewModel.currentAlarm.getValue()) != null) {
            // The flag is set to TRUE before the coroutine is launched, so a second tap that comes
            // at once already sees a running save.
            saving.setValue(Boolean.TRUE);
            // The AlarmSaver block runs in the view model's scope, so it goes on after this sheet
            // is dismissed.
            Job job = kotlinutils.Coroutines.launch(ViewModelKt.getViewModelScope(alarmListViewModel), null, 0, new AlarmSaver(alarm, alarmListViewModel, null), 3);
            alarmlist.SaveCompletionHandler completionHandler = new alarmlist.SaveCompletionHandler(alarmListViewModel);
            started = 1;
            // The completion handler is attached to the returned job and runs whether the save
            // finishes or fails.
            job.invokeOnCompletion(completionHandler);
        } else {
            started = 0;
        }
        // Only a started save reaches dismiss(). A refused save only shows failed_to_save.
        if (started != 0) {
            // The sheet closes as soon as the save is launched, without waiting for the save to
            // end.
            dismiss();
        } else {
            Toast.makeText(getContext(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // applyStyle is called after super.onCreate and before the receiver is registered.
        applyStyle();
        Context context = getContext();
        if (context != null) {
            // Registration is skipped when there is no context. onDestroyView skips unregistering
            // in the same case.
            LocalBroadcastManager.getInstance(context).registerReceiver(this.soundPickedReceiver, new IntentFilter("action_alarm_sound_picked"));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlinutils.KotlinChecks.checkNotNullParameter("inflater", inflater);
        // attachToRoot is false, so the inflated view is returned to the fragment machinery rather
        // than added to the container here.
        View viewInflate = inflater.inflate(R.layout.bottom_sheet_alarm_details, container, false);
        int i = R.id.ad_frame;
        // Before each lookup, i is set to that view's id, so if any required view is missing, i
        // names it for the exception at the end. Some views, such as ad_frame, option_container,
        // option_label, option_snooze, scroll_view and wheel_highlight, are only checked to exist
        // and are not kept in the binding.
        if (((FrameLayout) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.ad_frame)) != null) {
            i = R.id.cancel_button;
            TextViewCustomFont textViewCustomFont = (TextViewCustomFont) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.cancel_button);
            if (textViewCustomFont != null) {
                i = R.id.delete_button;
                TextViewCustomFont textViewCustomFont2 = (TextViewCustomFont) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.delete_button);
                if (textViewCustomFont2 != null) {
                    i = R.id.enable_snooze;
                    IOSSwitchView iOSSwitchView = (IOSSwitchView) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.enable_snooze);
                    if (iOSSwitchView != null) {
                        i = R.id.label;
                        TextViewCustomFont textViewCustomFont3 = (TextViewCustomFont) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.label);
                        if (textViewCustomFont3 != null) {
                            i = R.id.label_text;
                            ExtendedEditText extendedEditText = (ExtendedEditText) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.label_text);
                            if (extendedEditText != null) {
                                i = R.id.option_container;
                                if (((LinearLayout) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.option_container)) != null) {
                                    i = R.id.option_label;
                                    if (((LinearLayout) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.option_label)) != null) {
                                        i = R.id.option_repeat;
                                        LinearLayout linearLayout = (LinearLayout) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.option_repeat);
                                        if (linearLayout != null) {
                                            i = R.id.option_snooze;
                                            if (((LinearLayout) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.option_snooze)) != null) {
                                                i = R.id.option_sound;
                                                LinearLayout linearLayout2 = (LinearLayout) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.option_sound);
                                                if (linearLayout2 != null) {
                                                    i = R.id.repeat_name;
                                                    TextViewCustomFont textViewCustomFont4 = (TextViewCustomFont) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.repeat_name);
                                                    if (textViewCustomFont4 != null) {
                                                        i = R.id.save_button;
                                                        TextViewCustomFont textViewCustomFont5 = (TextViewCustomFont) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.save_button);
                                                        if (textViewCustomFont5 != null) {
                                                            i = R.id.scroll_view;
                                                            if (((ScrollView) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.scroll_view)) != null) {
                                                                i = R.id.sound_name;
                                                                TextViewCustomFont textViewCustomFont6 = (TextViewCustomFont) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.sound_name);
                                                                if (textViewCustomFont6 != null) {
                                                                    i = R.id.wheel_highlight;
                                                                    if (bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.wheel_highlight) != null) {
                                                                        i = R.id.wv_hour;
                                                                        Wheel3DView wheel3DView = (Wheel3DView) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.wv_hour);
                                                                        if (wheel3DView != null) {
                                                                            i = R.id.wv_min;
                                                                            Wheel3DView wheel3DView2 = (Wheel3DView) bindings.ViewBindingUtils.findChildViewById(viewInflate, R.id.wv_min);
                                                                            if (wheel3DView2 != null) {
                                                                                // The layout root has to be a ConstraintLayout,
                                                                                // because it is cast here and stored as the binding
                                                                                // root.
                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                                                this.binding = new FragmentAlarmDetailsBinding(constraintLayout, textViewCustomFont, textViewCustomFont2, iOSSwitchView, textViewCustomFont3, extendedEditText, linearLayout, linearLayout2, textViewCustomFont4, textViewCustomFont5, textViewCustomFont6, wheel3DView, wheel3DView2);
                                                                                // The root is checked for null before it is returned
                                                                                // as the fragment's view.
                                                                                kotlinutils.KotlinChecks.checkNotNullExpressionValue("getRoot(...)", constraintLayout);
                                                                                return constraintLayout;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, with no wv_min view, i still
        // holds R.id.wv_min, and its resource name appears in the message.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final float getHeightRatio() {
        Context context = getContext();
        // A tablet gets a ratio of 0.95. A phone gets 0.98, and so does any case with no context.
        return (context == null || !device.ContextUtils.isTablet(context)) ? 0.98f : 0.95f;
    }

    @Override
    public final void onDestroyView() {
        // The receiver is removed when the view goes, although it was added in onCreate. A
        // fragment whose view is built again without a new onCreate has no receiver after that.
        super.onDestroyView();
        Context context = getContext();
        if (context != null) {
            // This uses the same soundPickedReceiver instance that onCreate registered, which
            // unregisterReceiver needs to match it.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this.soundPickedReceiver);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlinutils.KotlinChecks.checkNotNullParameter("view", view);
        super.onViewCreated(view, savedInstanceState);
        FragmentAlarmDetailsBinding fragmentAlarmDetailsBinding = this.binding;
        if (fragmentAlarmDetailsBinding == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The wheels' entries: hours 00-23 and minutes 00-59.
        fragmentAlarmDetailsBinding.wvHour.setEntries(getResources().getStringArray(R.array.alarm_hours));
        // Entries for both wheels come from string arrays. getSelectedTimeInMinutes uses only the
        // wheel indexes, so each array index stands for that many hours or minutes.
        fragmentAlarmDetailsBinding.wvMin.setEntries(getResources().getStringArray(R.array.alarm_minutes));
        // Each ViewClickListener takes this fragment and an index: 0 for the cancel button, 1 for
        // save, 2 for the repeat row, 3 for the sound row and 4 for delete.
        ViewClickListener cancelListener = new ViewClickListener(this, 0);
        TextViewCustomFont cancelButton = fragmentAlarmDetailsBinding.cancelButton;
        cancelButton.setOnClickListener(cancelListener);
        // Before each wiring step the binding is read again and checked, so a null binding fails
        // at the first step that uses it.
        FragmentAlarmDetailsBinding fragmentAlarmDetailsBinding2 = this.binding;
        if (fragmentAlarmDetailsBinding2 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewClickListener saveListener = new ViewClickListener(this, 1);
        TextViewCustomFont saveButton = fragmentAlarmDetailsBinding2.saveButton;
        saveButton.setOnClickListener(saveListener);
        FragmentAlarmDetailsBinding fragmentAlarmDetailsBinding3 = this.binding;
        if (fragmentAlarmDetailsBinding3 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ExtendedEditText extendedEditText = fragmentAlarmDetailsBinding3.labelText;
        kotlinutils.KotlinChecks.checkNotNullExpressionValue("labelText", extendedEditText);
        // A text watcher with index 3 watches the label field as it changes.
        extendedEditText.addTextChangedListener(new IndexedTextWatcher(3, this));
        FragmentAlarmDetailsBinding fragmentAlarmDetailsBinding4 = this.binding;
        if (fragmentAlarmDetailsBinding4 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewClickListener repeatListener = new ViewClickListener(this, 2);
        LinearLayout optionRepeat = fragmentAlarmDetailsBinding4.optionRepeat;
        optionRepeat.setOnClickListener(repeatListener);
        FragmentAlarmDetailsBinding fragmentAlarmDetailsBinding5 = this.binding;
        if (fragmentAlarmDetailsBinding5 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewClickListener soundListener = new ViewClickListener(this, 3);
        LinearLayout optionSound = fragmentAlarmDetailsBinding5.optionSound;
        optionSound.setOnClickListener(soundListener);
        FragmentAlarmDetailsBinding fragmentAlarmDetailsBinding6 = this.binding;
        if (fragmentAlarmDetailsBinding6 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The snooze switch reports changes through setOnSetChecked to a CheckedChangeLambda with
        // index 1.
        CheckedChangeLambda snoozeListener = new CheckedChangeLambda(this, 1);
        IOSSwitchView enableSnooze = fragmentAlarmDetailsBinding6.enableSnooze;
        enableSnooze.setOnSetChecked(snoozeListener);
        FragmentAlarmDetailsBinding fragmentAlarmDetailsBinding7 = this.binding;
        if (fragmentAlarmDetailsBinding7 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewClickListener deleteListener = new ViewClickListener(this, 4);
        TextViewCustomFont deleteButton = fragmentAlarmDetailsBinding7.deleteButton;
        deleteButton.setOnClickListener(deleteListener);
        FragmentAlarmDetailsBinding fragmentAlarmDetailsBinding8 = this.binding;
        if (fragmentAlarmDetailsBinding8 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The label field takes editor actions, such as the keyboard's done key, through an
        // EditorActionListener with index 0.
        fragmentAlarmDetailsBinding8.labelText.setOnEditorActionListener(new EditorActionListener(0, this));
        FragmentAlarmDetailsBinding fragmentAlarmDetailsBinding9 = this.binding;
        if (fragmentAlarmDetailsBinding9 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The back key on the label field goes to a PermissionResultCallback bound to this
        // fragment, the same class the permission launcher uses.
        fragmentAlarmDetailsBinding9.labelText.setOnBackKeyListener(new PermissionResultCallback(this));
        // The state collector runs in the view lifecycle's scope, so it is cancelled when the view
        // is destroyed and started again with each new view.
        kotlinutils.Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, 0, new DetailsStateCollector(this, null), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The retry runs only on API 33 and above. checkSelfPermission must return 0, which is
        // PERMISSION_GRANTED, and a save must be pending. Below API 33 a pending save is not
        // retried here.
        if ((Build.VERSION.SDK_INT >= 33 ? 1 : 0) != 0 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0 && this.pendingSave) {
            // The flag is cleared before saveAlarm, so each pending request leads to at most one
            // save attempt, even if that save is refused.
            this.pendingSave = false;
            saveAlarm();
        }
    }
}
