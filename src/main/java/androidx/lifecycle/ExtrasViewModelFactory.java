package androidx.lifecycle;

import extras.ExtrasBase;

/**
 * A view-model factory that takes the model class and its creation extras.
 */
public interface ExtrasViewModelFactory {
    ViewModel create(Class cls, ExtrasBase extras);
}
