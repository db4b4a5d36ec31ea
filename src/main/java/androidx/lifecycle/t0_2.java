package androidx.lifecycle;

import extras.ExtrasBase;
import kotlinutils.KotlinChecks;

public final class t0_2 implements c1_2 {
    /**
     * Model class and extras are only checked. Every call returns a new SavedStateHandlesVM.
     */
    @Override // androidx.lifecycle.c1_2
    public final ViewModel create(Class cls, ExtrasBase extrasBase) {
        KotlinChecks.checkNotNullParameter("modelClass", cls);
        KotlinChecks.checkNotNullParameter("extras", extrasBase);
        return new SavedStateHandlesVM();
    }
}
