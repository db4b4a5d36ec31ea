/*
 * ViewModel factory that builds a TimerDetailViewModel for one fixed timer id from the app-wide
 * timer repository.
 */
package timers;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.alarm.ui.AlarmUtilsKt;
import app.timers.TimerDetailViewModel;

/**
 * Builds the timer detail screen's view model for one timer id.
 */
public final class TimerDetailViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;
    public final int timerId;

    public TimerDetailViewModelFactory(Context context, int timerId) {
        this.context = context;
        this.timerId = timerId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Uses the application context, which is a ContextWrapper because Application extends it;
        // the result is cast to T whatever class is asked for.
        return (T) new TimerDetailViewModel(AlarmUtilsKt.getTimerRepositoryInstance((ContextWrapper) this.context.getApplicationContext()), this.timerId);
    }
}
