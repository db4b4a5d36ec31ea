package viewmodel;

import android.content.Context;

import app.alarm.viewmodel.AlarmViewModelFactory;

/**
 * The app's view-model factory, app.alarm.viewmodel.AlarmViewModelFactory, under the name the
 * view-model producers use.
 */
public final class ViewModelFactoryImpl extends AlarmViewModelFactory {
    public ViewModelFactoryImpl(Context context, int kind) {
        super(context, kind);
    }
}
