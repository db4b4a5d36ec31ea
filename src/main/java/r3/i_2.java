package r3;

import kotlin.coroutines.CoroutineContext;

/**
 * kotlin.coroutines.CoroutineContext under its renamed name.
 */
public interface i_2 extends CoroutineContext {
}
