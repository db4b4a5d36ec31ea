package androidx.lifecycle;

import extras.ExtrasBase;
import kotlinutils.KotlinChecks;

public final class SavedStateHandlesVMFactory implements ExtrasViewModelFactory {
    /**
     * Model class and extras are only checked. Every call returns a new SavedStateHandlesVM.
     */
    @Override // androidx.lifecycle.ExtrasViewModelFactory
    public final ViewModel create(Class cls, ExtrasBase extrasBase) {
        KotlinChecks.checkNotNullParameter("modelClass", cls);
        KotlinChecks.checkNotNullParameter("extras", extrasBase);
        return new SavedStateHandlesVM();
    }
}
