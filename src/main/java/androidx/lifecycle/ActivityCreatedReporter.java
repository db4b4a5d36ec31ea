/*
 * Lifecycle callback that, on each activity creation, null-checks the activity and then asks
 * ReportFragment.Companion to inject itself into that activity if needed.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import kotlinutils.KotlinChecks;

public final class ActivityCreatedReporter extends EmptyActivityLifecycleCallbacks {
    @Override // androidx.lifecycle.EmptyActivityLifecycleCallbacks, android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        KotlinChecks.checkNotNullParameter("activity", activity);
        ReportFragment.Companion.injectIfNeededIn(activity);
    }
}
