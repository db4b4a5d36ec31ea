package functions;

/**
 * One-argument callback; a Kotlin Function1.
 */
public interface UnaryFunction extends kotlin.jvm.functions.Function1 {
}
