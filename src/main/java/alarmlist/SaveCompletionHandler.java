package alarmlist;

import app.alarm.viewmodel.AlarmListViewModel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

/**
 * Completion handler of a save: the view model is no longer saving.
 */
public final class SaveCompletionHandler extends Lambda implements Function1 {
    public final AlarmListViewModel viewModel;

    public SaveCompletionHandler(AlarmListViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object cause) {
        viewModel.saving.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
