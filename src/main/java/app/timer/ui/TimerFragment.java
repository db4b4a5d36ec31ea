/*
 * Hosts the Timers tab: onCreate gets a TimerListViewModel from AlarmViewModelFactory, and
 * onViewCreated wires the top bar, builds the adapter with its action handlers and callbacks,
 * registers two local broadcast receivers and launches LoadTimersCoroutine on the view's lifecycle
 * scope. Each emitted list goes through showItems to ListVisibilityUpdater. The receivers are
 * added with each view and removed in onDestroyView, so they only hear broadcasts while a view
 * exists.
 */
package app.timer.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.timer.list.TimerListAdapter;
import app.timers.TimerListViewModel;
import com.renreria.alarmclock.R;
import databinding.ContentBinding;
import timer.TimerBaseFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.alarm.viewmodel.AlarmViewModelFactory;

/**
 * The Timers tab: running and paused timers, or the setup row when none runs, then the recents.
 * Edit toggles the delete buttons; "+" opens the new-timer sheet.
 */
public final class TimerFragment extends TimerBaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public ContentBinding binding;
    public TimerListAdapter adapter;
    public TimerListViewModel viewModel;
    // Actions postponed until the fragment is resumed
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    /**
     * Registered in onViewCreated for the refresh, delete and sound-picked actions.
     */
    public final TimerEventReceiver refreshReceiver = new TimerEventReceiver(this, 0);
    public final TimerEventReceiver soundPickedReceiver = new TimerEventReceiver(this, 1);

    /**
     * Runs the kind 2 edit-button action directly with a null view, outside any click.
     */
    public static void dismissEditing(TimerFragment fragment) {
        new EditButtonClickListener(fragment, 2).onClick(null);
    }

    public final TimerListViewModel getViewModel() {
        return this.viewModel;
    }

    public final void reloadTimers() {
        this.viewModel.refresh();
    }

    /**
     * Handles each list the view model emits: top-bar buttons, then the adapter.
     */
    public final void showItems(List items) {
        new ListVisibilityUpdater(this, null).invoke(items, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same TimerListViewModel outlives configuration changes;
        // kind 2 falls to the factory's default branch, which builds it from the shared timer
        // repository.
        this.viewModel = new ViewModelProvider(this, new AlarmViewModelFactory(requireContext(), 2)).get(TimerListViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment returns the root and the container adds
        // it.
        this.binding = ContentBinding.bind(inflater.inflate(R.layout.fragment_timers, container, false));
        return this.binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.topBar.actionButton.setText(R.string.edit);
        this.binding.topBar.actionButton.setOnClickListener(new EditButtonClickListener(this, 1));
        this.binding.topBar.addButton.setOnClickListener(v -> new NewTimerFragment().show(getChildFragmentManager(), "NewTimerFragment"));
        this.adapter = new TimerListAdapter(new TimerListActionHandler(this, 0), new TimerListActionHandler(this, 1),
                new TimerListActionHandler(this, 2), new TimerListCallback(this, 0), new TimerListCallback(this, 1), 0);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.binding.recyclerView.setAdapter(this.adapter);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(requireContext());
        // One filter carries three actions for refreshReceiver, while soundPickedReceiver hears
        // only sound-picked, so that action reaches both receivers.
        IntentFilter filter = new IntentFilter("action_refresh");
        filter.addAction("action_delete_timer");
        filter.addAction("action_timer_sound_picked");
        broadcastManager.registerReceiver(this.refreshReceiver, filter);
        broadcastManager.registerReceiver(this.soundPickedReceiver, new IntentFilter("action_timer_sound_picked"));
        // On the view lifecycle scope, so collecting stops when the view is destroyed and starts
        // again with the next view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new LoadTimersCoroutine(this, null));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Actions queued while the fragment was not resumed run here in the order they were added,
        // then the list is emptied so none runs twice.
        for (Runnable action : this.pendingActions) {
            action.run();
        }
        this.pendingActions.clear();
    }

    @Override
    public final void onDestroyView() {
        // Both receivers leave the same LocalBroadcastManager they joined in onViewCreated, before
        // the view goes.
        Context context = requireContext();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this.refreshReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this.soundPickedReceiver);
        super.onDestroyView();
    }
}
