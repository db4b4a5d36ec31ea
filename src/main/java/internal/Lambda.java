package internal;

/**
 * Base of the app's hand-written lambdas: a Kotlin Lambda of the given arity.
 */
public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    public Lambda(int arity) {
        super(arity);
    }
}
