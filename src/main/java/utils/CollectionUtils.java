package utils;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return kotlinutils.Coroutines.launch(scope, context, start, block, mask);
    }

    public static void throwOnFailure(Object result) {
        kotlinutils.Coroutines.throwOnFailure(result);
    }

    public static long toMillis(int seconds) {
        return format.CollectionUtils.toTicks(seconds);
    }

    public static String formatDuration(int seconds) {
        return format.CollectionUtils.formatSeconds(seconds);
    }
}
