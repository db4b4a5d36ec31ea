package compat;

/**
 * ContextCompat's lock object, which callers read and do not use.
 */
public final class ContextHelper {
    public static final Object LOCK = new Object();

    private ContextHelper() {
    }
}
