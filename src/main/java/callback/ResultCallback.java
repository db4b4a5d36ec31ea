package callback;

/**
 * One-argument callback; a Kotlin Function1, so Kotlin code can pass and call it as one.
 */
public interface ResultCallback extends kotlin.jvm.functions.Function1 {
}
