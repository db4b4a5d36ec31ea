package functions;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the app's hand-written lambdas: a Kotlin Lambda of the given arity.
 */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
