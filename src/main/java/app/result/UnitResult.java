package app.result;

/**
 * The value the app's callbacks return when they have nothing to return.
 */
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }
}
