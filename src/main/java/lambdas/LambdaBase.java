package lambdas;

/**
 * Base of the hand-written lambdas: a Kotlin Lambda of the given arity.
 */
public abstract class LambdaBase extends internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
