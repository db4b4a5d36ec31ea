package functions;

/**
 * Two-argument callback; a Kotlin Function2, so Kotlin code can pass and call it as one.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
