package fragments;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renreria.alarmclock.R;

/**
 * Base of the app's bottom sheets.
 */
public abstract class BaseFragment extends BottomSheetDialogFragment {
    /**
     * Gives the sheet the app's bottom-sheet theme; called from onCreate.
     */
    public final void applyStyle() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    public final void dismissDialog() {
        dismiss();
    }

    public final Context getAppContext() {
        return requireContext().getApplicationContext();
    }
}
