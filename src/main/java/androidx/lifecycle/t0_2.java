package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;
import textappearance.b_2;

public final class t0_2 implements c1_2 {
    /**
     * Model class and extras are only checked. Every call returns a new SavedStateHandlesVM.
     */
    @Override // androidx.lifecycle.c1_2
    public final ViewModel create(Class cls, CreationExtras extrasBase) {
        b_2.j("modelClass", cls);
        b_2.j("extras", extrasBase);
        return new SavedStateHandlesVM();
    }
}
