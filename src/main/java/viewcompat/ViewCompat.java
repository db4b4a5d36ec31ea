package viewcompat;

import java.util.WeakHashMap;

/**
 * tagMap: ViewCompat's per-view map (the same map as ViewCompatCache.registry).
 */
public final class ViewCompat {
    public static final WeakHashMap tagMap = ViewCompatCache.registry;

    private ViewCompat() {
    }
}
