package androidx.lifecycle;

import android.os.Bundle;

import java.util.Map;

import androidx.savedstate.SavedStateRegistry;
import app.result.SynchronizedLazy;
import kotlinutils.KotlinChecks;

public final class v0_2 implements SavedStateRegistry.SavedStateProvider {
    /**
     * The view model is looked up only on first use, through u0_2 code 0.
     */
    public final SynchronizedLazy d;
    public Bundle c;
    public boolean b;
    public final SavedStateRegistry a;

    public v0_2(SavedStateRegistry savedStateRegistry, ViewModelStoreOwner viewModelStoreOwner) {
        KotlinChecks.checkNotNullParameter("savedStateRegistry", savedStateRegistry);
        KotlinChecks.checkNotNullParameter("viewModelStoreOwner", viewModelStoreOwner);
        this.a = savedStateRegistry;
        this.d = new SynchronizedLazy(new u0_2(0, viewModelStoreOwner));
    }

    @Override // SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.c;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        // Handle entries are written after the restored ones, so a handle's key overrides the same
        // key from c. Handles whose state KotlinChecks.areEqual matches with Bundle.EMPTY add no entry.
        for (Map.Entry entry : ((SavedStateHandlesVM) this.d.getValue()).getHandles().entrySet()) {
            String str = (String) entry.getKey();
            Bundle bundleSaveState = ((SavedStateHandle) entry.getValue()).savedStateProvider().saveState();
            if (!KotlinChecks.areEqual(bundleSaveState, Bundle.EMPTY)) {
                bundle.putBundle(str, bundleSaveState);
            }
        }
        // Cleared so the next b() call consumes restored state again.
        this.b = false;
        return bundle;
    }

    public final void b() {
        // Runs once per save cycle. The registry hands out the restored bundle for this key only
        // once.
        if (this.b) {
            return;
        }
        Bundle bundleConsumeRestoredStateForKey = this.a.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.c;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        if (bundleConsumeRestoredStateForKey != null) {
            // Restored entries overwrite earlier ones with the same key.
            bundle.putAll(bundleConsumeRestoredStateForKey);
        }
        this.c = bundle;
        this.b = true;
        SavedStateHandlesVM savedStateHandlesVM = (SavedStateHandlesVM) this.d.getValue();
    }
}
