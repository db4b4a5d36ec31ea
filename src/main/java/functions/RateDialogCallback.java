package functions;

/**
 * No-argument callback; a Kotlin Function0, and the adapters' callback.RateDialogCallback.
 */
public interface RateDialogCallback extends callback.RateDialogCallback {
}
