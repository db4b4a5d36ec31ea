package androidx.lifecycle;

/**
 * The "not yet computed" marker of the app.result lazies.
 */
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
