package textappearance;

/**
 * Merged static helpers: the Kotlin null checks, taking (name, value), and areEqual.
 */
public final class b_2 {
    private b_2() {
    }

    public static void j(String name, Object value) {
        KotlinChecks.checkNotNullParameter(name, value);
    }

    public static void i(String expression, Object value) {
        KotlinChecks.checkNotNullExpressionValue(expression, value);
    }

    public static void g(Object value) {
        KotlinChecks.checkNotNull(value);
    }

    public static boolean c(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static Object P(androidx.lifecycle.ViewModelStoreOwner owner) {
        return androidx.lifecycle.SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
