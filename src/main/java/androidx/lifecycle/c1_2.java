package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A view-model factory that takes the model class and its creation extras.
 */
public interface c1_2 {
    ViewModel create(Class cls, CreationExtras extras);
}
