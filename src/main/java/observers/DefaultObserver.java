package observers;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * lifecycle's DefaultLifecycleObserver under its renamed name.
 */
public interface DefaultObserver extends DefaultLifecycleObserver {
}
