package helpers;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class FontCallback {
    private FontCallback() {
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return lifecycleutils.LifecycleUtils.getViewModelScope(viewModel);
    }
}
