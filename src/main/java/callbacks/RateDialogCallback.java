package callbacks;

import kotlin.jvm.functions.Function0;

/**
 * No-argument callback; a Kotlin Function0.
 */
public interface RateDialogCallback extends Function0 {
}
