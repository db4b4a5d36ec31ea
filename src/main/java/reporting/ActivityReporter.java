package reporting;

import android.app.Activity;

import androidx.lifecycle.ReportFragment;

public final class ActivityReporter {
    private ActivityReporter() {
    }

    /** Adds lifecycle's ReportFragment to the activity, once. */
    public static void report(Activity activity) {
        ReportFragment.Companion.injectIfNeededIn(activity);
    }
}
