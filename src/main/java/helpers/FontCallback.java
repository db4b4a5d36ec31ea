package helpers;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class FontCallback {
    private FontCallback() {
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return n3.a_2.z(viewModel);
    }
}
