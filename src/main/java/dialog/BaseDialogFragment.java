package dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's centred dialogs.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
