package callbacks;

/**
 * No-argument callback; a Kotlin Function0 (functions.RateDialogCallback).
 */
public interface RateDialogCallback extends functions.RateDialogCallback {
}
