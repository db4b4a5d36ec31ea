package functions;

/**
 * One-argument callback; a Kotlin Function1, and the adapters' callback.ResultCallback.
 */
public interface ResultCallback extends callback.ResultCallback {
}
