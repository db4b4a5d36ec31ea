package callbacks;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback; a Kotlin Function2.
 */
public interface PairCallback extends Function2 {
}
