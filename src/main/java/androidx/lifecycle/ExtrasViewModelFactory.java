package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A view-model factory that takes the model class and its creation extras.
 */
public interface ExtrasViewModelFactory {
    ViewModel create(Class cls, CreationExtras extras);
}
