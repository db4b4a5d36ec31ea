/*
 * View model factory that only null-checks its model class and creation extras, then returns a new
 * SavedStateHandlesVM on every call.
 */
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlinutils.KotlinChecks;

public final class SavedStateHandlesVMFactory implements ExtrasViewModelFactory {
    @Override // androidx.lifecycle.ExtrasViewModelFactory
    public final ViewModel create(Class cls, CreationExtras extrasBase) {
        KotlinChecks.checkNotNullParameter("modelClass", cls);
        KotlinChecks.checkNotNullParameter("extras", extrasBase);
        return new SavedStateHandlesVM();
    }
}
