/*
 * Shows the alarm list screen. It inflates the list and top bar, wires an AlarmListAdapter to an
 * AlarmListViewModel built through an ActivityViewModelStoreProducer, and starts
 * LoadItemsCoroutine on the view's lifecycle. A tap on an alarm goes through openAlarmDetails,
 * which drops repeated taps and leaves edit mode. It then either shows the AlarmDetailsFragment
 * sheet at once or queues a ShowDetailsAction in pendingActions for onResume. A switch held in the
 * view model's pendingToggle is applied by applyPendingToggle once the notification permission is
 * present, either on resume or through onNotificationPermissionGranted. Removed alarm items are
 * deleted through the view model.
 */
package app.alarm.coroutines;


import app.alarm.list.AlarmListAdapter;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.IndexedProducer;
import androidx.recyclerview.widget.RecyclerView;

import com.renreria.alarmclock.alarm.model.Alarm;
import com.renreria.alarmclock.common.view.CustomLinearLayoutManager;

import databinding.FragmentAlarmsBinding;

import editable.ItemActionListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lifecycleutils.ActivityViewModelStoreProducer;

import topbar.TopBarBinding;

import app.alarm.viewmodel.AlarmDeleter;
import app.alarm.viewmodel.AlarmItem;
import app.alarm.viewmodel.AlarmListViewModel;
import app.alarm.viewmodel.AlarmLoader;
import app.alarm.viewmodel.ListItem;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Reflection;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public final class AlarmsFragment extends Fragment implements ItemActionListener {
    /**
     * Set in onCreateView and read by the later lifecycle methods. Every access checks it and
     * fails while it is still null.
     */
    public FragmentAlarmsBinding binding;

    /**
     * Resolved on the first getValue(). The store comes from ActivityViewModelStoreProducer and
     * the factory from the IndexedProducer built in the constructor.
     */
    public final ViewModelLazy viewModel;
    /**
     * Created in onViewCreated. applyPendingToggle and openAlarmDetails require it to be set.
     */
    public AlarmListAdapter adapter;
    public final alarmlist.TitleFadeScrollListener scrollListener;
    /**
     * Time in ms of the last tap that openAlarmDetails accepted. Ignored taps leave it unchanged,
     * so the 500 ms window counts from the last accepted tap.
     */
    public long lastClickTime;
    // Actions postponed until the fragment is resumed
    public final ArrayList pendingActions;
    public final ActivityResultLauncher permissionLauncher;


    public AlarmsFragment() {
        IndexedProducer factoryProducer = new IndexedProducer(5, this);
        this.viewModel = lifecycleutils.LifecycleUtils.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AlarmListViewModel.class), new ActivityViewModelStoreProducer(this), new ActivityViewModelExtras(this, 1), factoryProducer);

        this.scrollListener = new alarmlist.TitleFadeScrollListener(this);

        this.pendingActions = new ArrayList<>();

        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        // registerForActivityResult has to be called before the fragment is created, so the
        // launcher is registered in the constructor rather than at the point of use.
        this.permissionLauncher = registerForActivityResult(contract, new alarmlist.NotificationPermissionCallback(this));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs the queued actions in the order they were added, then empties the queue so each one
        // runs only once.
        Iterator iterator = this.pendingActions.iterator();
        while (iterator.hasNext()) {
            ((Runnable) iterator.next()).run();
        }
        this.pendingActions.clear();
        // Back from the notification settings with the permission granted: the held switch is
        // applied.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
            applyPendingToggle();
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlinutils.KotlinChecks.checkNotNullParameter("view", view);

        // Each step rereads this.binding and checks it, so a null binding stops the setup at its
        // first use.
        FragmentAlarmsBinding binding = this.binding;
        if (binding == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.topBar.title.setText(com.renreria.alarmclock.R.string.alarms);

        FragmentAlarmsBinding binding2 = this.binding;
        if (binding2 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.topBar.title.setAlpha(0.0f);

        FragmentAlarmsBinding binding3 = this.binding;
        if (binding3 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager();
        binding3.list.setLayoutManager(customLinearLayoutManager);

        // ToggleAlarmReference wraps the view model, and DetailsResultHandler and DetailsLambda
        // wrap this fragment. All three are passed to the adapter together with this fragment.
        AlarmListViewModel viewModel = getViewModel();
        ToggleAlarmReference listener = new ToggleAlarmReference(viewModel);
        DetailsResultHandler handler = new DetailsResultHandler(this, 0);

        DetailsLambda detailsLambda = new DetailsLambda(0, this);

        AlarmListAdapter alarmListAdapter = new AlarmListAdapter(this, listener, handler, detailsLambda);

        this.adapter = alarmListAdapter;
        FragmentAlarmsBinding binding4 = this.binding;
        if (binding4 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.list.setAdapter(alarmListAdapter);

        FragmentAlarmsBinding binding5 = this.binding;
        if (binding5 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The edit and icon buttons share DetailsClickListener and are told apart by its second
        // argument, 0 or 1.
        binding5.topBar.editButton.setOnClickListener(new DetailsClickListener(this, 0));

        FragmentAlarmsBinding binding6 = this.binding;
        if (binding6 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding6.topBar.iconButton.setOnClickListener(new DetailsClickListener(this, 1));

        FragmentAlarmsBinding binding7 = this.binding;
        if (binding7 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Removed again in onDestroyView().
        binding7.list.addOnScrollListener(this.scrollListener);

        // Item loading runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and launched again for the next view.
        kotlinutils.Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, 0, new LoadItemsCoroutine(this, null), 3);

    }

    /**
     * The first call creates the lazy view model, and later calls return that same instance.
     */
    public final AlarmListViewModel getViewModel() {
        return (AlarmListViewModel) this.viewModel.getValue();
    }

    /**
     * Applies the held switch: it enables or disables the alarm, redraws its row and clears
     * pendingToggle. For example, with pendingToggle (7, true) and list ids 3, 7, 9, alarm 7 is
     * enabled and row 1 is refreshed. If no id is 7, no row is refreshed, but pendingToggle is
     * still cleared.
     */
    public final void applyPendingToggle() {
        // pendingToggle holds the alarm id in first and the enabled flag in second. Nothing happens while
        // it is null.
        kotlin.Pair pair = getViewModel().pendingToggle;
        if (pair != null) {
            int intValue = ((Number) pair.getFirst()).intValue();
            kotlin.Pair pair2 = getViewModel().pendingToggle;
            if (pair2 != null) {
                boolean booleanValue = ((Boolean) pair2.getSecond()).booleanValue();

                getViewModel().setAlarmEnabled(intValue, booleanValue);

                List list = (List) getViewModel().getItems().getValue();
                Iterator iterator = list.iterator();
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1;
                        break;
                    }
                    // Finds the adapter position of the toggled alarm by matching ids. position stays
                    // -1 when no item has that id.
                    if (((ListItem) iterator.next()).id == intValue) {
                        break;
                    } else {
                        position++;
                    }
                }

                // If adapter is not yet set, setAlarmEnabled has already run, but pendingToggle is
                // kept and the call fails.
                AlarmListAdapter adapter = this.adapter;
                if (adapter != null) {
                    if (position >= 0) adapter.notifyItemChanged(position);
                    getViewModel().pendingToggle = null;
                } else {
                    kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        }
    }

    public final void showAlarmDetails(int itemId) {
        AlarmDetailsFragment detailsFragment;

        // A sheet already registered under this tag is reused, and the same tag is used to show it
        // below. When isAdded() is true, nothing is loaded or shown.
        Fragment fragmentByTag = getChildFragmentManager().findFragmentByTag("AlarmDetailsBottomSheet");
        if (fragmentByTag instanceof AlarmDetailsFragment) {
            detailsFragment = (AlarmDetailsFragment) fragmentByTag;
        } else {
            detailsFragment = null;
        }

        if (detailsFragment == null) {
            detailsFragment = new AlarmDetailsFragment();
        }

        if (detailsFragment.isAdded()) {
            return;
        }

        // selectedAlarmState is cleared before AlarmLoader starts, so until the load sets it, the
        // value is null rather than the alarm selected last. The load runs in the view model's
        // scope, not in this fragment's view scope.
        AlarmListViewModel viewModel = getViewModel();
        viewModel.selectedAlarmState.setValue(null);
        kotlinutils.Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new AlarmLoader(itemId, viewModel, null), 3);

        FragmentManager childFragmentManager = getChildFragmentManager();
        kotlinutils.KotlinChecks.checkNotNullExpressionValue("getChildFragmentManager(...)", childFragmentManager);

        detailsFragment.show(childFragmentManager, "AlarmDetailsBottomSheet");

    }

    /**
     * For example, a tap 300 ms after the last accepted one gives j = 300 and is dropped. A tap
     * 600 ms after passes and becomes the new lastClickTime. A difference of 0, or a negative one
     * when the clock goes back, is not dropped.
     */
    public final void openAlarmDetails(int itemId) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - this.lastClickTime;
        // Ignore taps that follow the previous one within 500 ms
        if (1 <= j && j < 501) {
            return;
        }

        this.lastClickTime = currentTimeMillis;
        AlarmListAdapter adapter = this.adapter;
        if (adapter == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Before details open, the row selection is reset to -1 and edit mode is closed. The edit
        // button label then follows adapter.open as read after setOpen(false).
        adapter.setSelectedPosition(-1);
        AlarmListAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter2.setOpen(false);
        FragmentAlarmsBinding binding = this.binding;
        if (binding == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView editButton = binding.topBar.editButton;
        AlarmListAdapter adapter3 = this.adapter;
        if (adapter3 == null) {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        editButton.setText(adapter3.open ? com.renreria.alarmclock.R.string.done : com.renreria.alarmclock.R.string.edit);

        // Details open at once only in the RESUMED state. Otherwise the request is queued and run
        // later, in order, by onResume().
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            showAlarmDetails(itemId);
        } else {
            alarmlist.ShowDetailsAction action = new alarmlist.ShowDetailsAction(itemId, this);
            this.pendingActions.add(action);
        }

    }

    /** Opens the details sheet for the alarm id (-1: a new alarm). */
    public final void requestAlarmDetails(int itemId) {
        openAlarmDetails(itemId);
    }

    /** Applies the switch that waited for the notification permission. */
    public final void onNotificationPermissionGranted() {
        applyPendingToggle();
    }

    @Override // ItemActionListener
    public final void onItemsChanged(ArrayList list) {
    }

    @Override // ItemActionListener
    public final void onItemRemoved(Object item) {
        ListItem listItem = (ListItem) item;
        kotlinutils.KotlinChecks.checkNotNullParameter("item", listItem);
        // Only AlarmItem entries lead to a delete. Other ListItem kinds are ignored here.
        if (listItem instanceof AlarmItem) {
            AlarmListViewModel viewModel = getViewModel();
            Alarm alarm = ((AlarmItem) listItem).alarm;
            kotlinutils.KotlinChecks.checkNotNullParameter("alarm", alarm);
            // AlarmDeleter runs in the view model's scope, so the delete goes on even if this view
            // is destroyed.
            kotlinutils.Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new AlarmDeleter(alarm, viewModel, null), 3);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        kotlinutils.KotlinChecks.checkNotNullParameter("inflater", inflater);

        Log.d("AlarmsFragment", "onCreateView: new");
        // i tracks the id being looked up, so the exception below names the first required view
        // that is missing. For example, with list present but top_bar absent, i holds top_bar's
        // id.
        View inflate = inflater.inflate(com.renreria.alarmclock.R.layout.fragment_alarms, group, false);
        int i = com.renreria.alarmclock.R.id.list;
        RecyclerView list = (RecyclerView) bindings.ViewBindingUtils.findChildViewById(inflate, com.renreria.alarmclock.R.id.list);
        if (list != null) {
            i = com.renreria.alarmclock.R.id.top_bar;
            View topBar = bindings.ViewBindingUtils.findChildViewById(inflate, com.renreria.alarmclock.R.id.top_bar);
            if (topBar != null) {

                TopBarBinding topBarBinding = TopBarBinding.bind(topBar);
                binding = new FragmentAlarmsBinding((ConstraintLayout) inflate, list, topBarBinding, 0);

                FragmentActivity activity = getActivity();
                // The exact-alarm permission is requested on API 31 and later with request code 0.
                // The request is made each time the view is created while the fragment is attached
                // to an activity, and the result goes to that activity.
                if (activity != null && Build.VERSION.SDK_INT >= 31) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.SCHEDULE_EXACT_ALARM"}, 0);
                }


                FragmentAlarmsBinding binding = this.binding;
                if (binding != null) {
                    ConstraintLayout constraintLayout = binding.root;
                    kotlinutils.KotlinChecks.checkNotNullExpressionValue("getRoot(...)", constraintLayout);
                    return constraintLayout;
                }
                kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: "+ resourceName);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Queued actions are dropped here so none runs on a later view. The scroll listener added
        // in onViewCreated is removed to match.
        this.pendingActions.clear();
        FragmentAlarmsBinding binding = this.binding;
        if (binding != null) {
            binding.list.removeOnScrollListener(this.scrollListener);
        } else {
            kotlinutils.KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
