package h0;

import java.util.WeakHashMap;

/**
 * a: ViewCompat's per-view map, read before its helpers.
 */
public final class v0_2 {
    public static final WeakHashMap a = viewcompat.ViewCompatCache.registry;

    private v0_2() {
    }
}
