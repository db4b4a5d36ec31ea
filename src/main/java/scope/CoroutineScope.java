package scope;

/**
 * kotlinx.coroutines.CoroutineScope under its renamed name.
 */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
