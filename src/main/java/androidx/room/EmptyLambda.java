/*
 * Callback that ignores its one argument and returns Unit; EMPTY is a shared instance for any
 * caller needing a no-op.
 */
package androidx.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A callback that does nothing.
 */
public final class EmptyLambda extends Lambda implements Function1 {
    public static final EmptyLambda EMPTY = new EmptyLambda();

    public EmptyLambda() {
        // Arity 1 matches Function1's single argument.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
