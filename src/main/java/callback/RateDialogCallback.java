package callback;

/**
 * No-argument callback; a Kotlin Function0, so Kotlin code can pass and call it as one.
 */
public interface RateDialogCallback extends kotlin.jvm.functions.Function0 {
}
