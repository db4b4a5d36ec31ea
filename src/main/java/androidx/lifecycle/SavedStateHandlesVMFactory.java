package androidx.lifecycle;

import extras.ExtrasBase;
import textappearance.b_2;

public final class SavedStateHandlesVMFactory implements ExtrasViewModelFactory {
    /**
     * Model class and extras are only checked. Every call returns a new SavedStateHandlesVM.
     */
    @Override // androidx.lifecycle.ExtrasViewModelFactory
    public final ViewModel create(Class cls, ExtrasBase extrasBase) {
        b_2.j("modelClass", cls);
        b_2.j("extras", extrasBase);
        return new SavedStateHandlesVM();
    }
}
