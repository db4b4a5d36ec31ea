/*
 * Builds view models by the kind it was given rather than by the class asked for: create switches
 * on kind and casts the new model to T. The alarm list's repository is made on first use from the
 * application context and kept in AlarmRepository.instance, and both timer view models get theirs
 * from getTimerRepositoryInstance.
 */
package app.alarm.viewmodel;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import alarm.repository.AlarmRepository;
import app.alarm.ui.AlarmUtilsKt;
import app.timers.TimerListViewModel;
import app.timers.TimerViewModel;

/**
 * The app's view-model factory. kind 0 builds the alarm list's view model, 1 the new-timer
 * sheet's and any other kind the timer list's; the repositories are the shared ones.
 */
public class AlarmViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;
    public final int kind;

    public AlarmViewModelFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not read, so the kind must match the class requested; TimerFragment passes
        // 2 and asks for TimerListViewModel, which the default branch builds.
        switch (this.kind) {
            case 0:
                if (AlarmRepository.instance == null) {
                    AlarmRepository.instance = new AlarmRepository(this.context.getApplicationContext());
                }
                return (T) new AlarmListViewModel(AlarmRepository.instance);
            case 1:
                return (T) new TimerViewModel(AlarmUtilsKt.getTimerRepositoryInstance((ContextWrapper) this.context.getApplicationContext()));
            default:
                return (T) new TimerListViewModel(AlarmUtilsKt.getTimerRepositoryInstance((ContextWrapper) this.context.getApplicationContext()));
        }
    }
}
