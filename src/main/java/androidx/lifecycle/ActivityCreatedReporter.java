package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import reporting.ActivityReporter;
import textappearance.b_2;

public final class ActivityCreatedReporter extends EmptyActivityLifecycleCallbacks {
    /**
     * Reports every activity the application creates. The saved bundle is not used.
     */
    @Override // androidx.lifecycle.EmptyActivityLifecycleCallbacks, android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        b_2.j("activity", activity);
        ActivityReporter.report(activity);
    }
}
