package savedstate;

import androidx.savedstate.SavedStateRegistry;

/**
 * SavedStateRegistry.SavedStateProvider under its renamed name.
 */
public interface SavedStateProvider extends SavedStateRegistry.SavedStateProvider {
}
