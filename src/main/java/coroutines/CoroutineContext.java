package coroutines;

/**
 * kotlin.coroutines.CoroutineContext under its renamed name.
 */
public interface CoroutineContext extends kotlin.coroutines.CoroutineContext {
}
