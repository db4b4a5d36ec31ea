/*
 * Moves from the splash activity to the main screen in one step that never suspends, and returns
 * Unit without using the scope or the continuation.
 */
package clock;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The splash's work: opens the main screen with the extras the splash was started with, then
 * finishes the splash.
 */
public final class SplashCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Activity activity;

    public SplashCoroutine(Activity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // setClassName with a Context takes the package name from that activity.
        Intent intent = new Intent().setClassName(this.activity, "com.renreria.alarmclock.ClockActivity");
        Intent splashIntent = this.activity.getIntent();
        // If there is no launch intent, or it has no extras, the new intent carries none.
        if (splashIntent != null && splashIntent.getExtras() != null) {
            intent.putExtras(splashIntent.getExtras());
        }
        this.activity.startActivity(intent);
        // Finishing after the start takes the splash off the back stack.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
