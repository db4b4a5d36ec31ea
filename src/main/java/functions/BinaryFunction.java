package functions;

/**
 * Two-argument callback; a Kotlin Function2.
 */
public interface BinaryFunction extends kotlin.jvm.functions.Function2 {
}
