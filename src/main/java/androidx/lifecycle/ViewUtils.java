package androidx.lifecycle;

/**
 * rtlOnly: the "not yet computed" marker of the app.result lazies.
 */
public final class ViewUtils {
    public static final ViewUtils rtlOnly = new ViewUtils();

    private ViewUtils() {
    }
}
