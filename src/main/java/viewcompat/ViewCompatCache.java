package viewcompat;

import java.util.WeakHashMap;

/**
 * ViewCompat's per-view map, read before its padding helpers.
 */
public final class ViewCompatCache {
    public static final WeakHashMap registry = new WeakHashMap();

    private ViewCompatCache() {
    }
}
