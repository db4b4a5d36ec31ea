package helpers;

import android.view.View;

import androidx.lifecycle.ViewModel;

import bindings.ViewBindingUtils;
import kotlinx.coroutines.CoroutineScope;

public final class FontCallback {
    private FontCallback() {
    }

    public static View findChildView(View rootView, int id) {
        return ViewBindingUtils.findChildViewById(rootView, id);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return lifecycleutils.LifecycleUtils.getViewModelScope(viewModel);
    }
}
