package androidx.lifecycle;

import android.os.Bundle;

import java.util.Map;

import androidx.savedstate.SavedStateRegistry;
import app.result.SynchronizedLazy;
import kotlinutils.KotlinChecks;

public final class HandlesSavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    /**
     * The view model is looked up only on first use, through IndexedProducer kind 0.
     */
    public final SynchronizedLazy viewModel;
    public Bundle restoredState;
    public boolean restored;
    public final SavedStateRegistry savedStateRegistry;

    public HandlesSavedStateProvider(SavedStateRegistry savedStateRegistry, ViewModelStoreOwner viewModelStoreOwner) {
        KotlinChecks.checkNotNullParameter("savedStateRegistry", savedStateRegistry);
        KotlinChecks.checkNotNullParameter("viewModelStoreOwner", viewModelStoreOwner);
        this.savedStateRegistry = savedStateRegistry;
        this.viewModel = new SynchronizedLazy(new IndexedProducer(0, viewModelStoreOwner));
    }

    @Override // SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        // Handle entries are written after the restored ones, so a handle's key overrides the same
        // key from restoredState. Handles whose state KotlinChecks.areEqual matches with Bundle.EMPTY add no entry.
        for (Map.Entry entry : ((SavedStateHandlesVM) this.viewModel.getValue()).getHandles().entrySet()) {
            String str = (String) entry.getKey();
            Bundle bundleSaveState = ((SavedStateHandle) entry.getValue()).savedStateProvider().saveState();
            if (!KotlinChecks.areEqual(bundleSaveState, Bundle.EMPTY)) {
                bundle.putBundle(str, bundleSaveState);
            }
        }
        // Cleared so the next performRestore() call consumes restored state again.
        this.restored = false;
        return bundle;
    }

    public final void performRestore() {
        // Runs once per save cycle. The registry hands out the restored bundle for this key only
        // once.
        if (this.restored) {
            return;
        }
        Bundle bundleConsumeRestoredStateForKey = this.savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        if (bundleConsumeRestoredStateForKey != null) {
            // Restored entries overwrite earlier ones with the same key.
            bundle.putAll(bundleConsumeRestoredStateForKey);
        }
        this.restoredState = bundle;
        this.restored = true;
        SavedStateHandlesVM savedStateHandlesVM = (SavedStateHandlesVM) this.viewModel.getValue();
    }
}
