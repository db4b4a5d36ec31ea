/*
 * Lets Java call kotlinx.coroutines' top-level Kotlin functions: launch starts a job in a scope,
 * createCoroutineScope builds a scope from a context, and cancel cancels the Job found in a
 * context.
 */
package kotlinutils;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * kotlinx.coroutines as the Java code calls it: launch (the ints are the default-argument mask),
 * CoroutineScope(context) and cancel(context).
 */
public final class Coroutines {
    private Coroutines() {
    }

    /**
     * A null context becomes EmptyCoroutineContext, so the job runs in the scope's own context; it
     * starts with CoroutineStart.DEFAULT.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, block);
    }

    /**
     * CoroutineScope adds a Job to the context when it has none, so the scope can be cancelled.
     */
    public static CoroutineScope createCoroutineScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void cancel(CoroutineContext context) {
        // Cancels with no cause; a context without a Job is left as it is.
        JobKt.cancel(context, null);
    }
}
