package compat;

import androidx.core.content.res.ResourcesCompat;

/**
 * ResourcesCompat.FontCallback.
 */
public abstract class FontCallback extends ResourcesCompat.FontCallback {
    public FontCallback() {
    }

    /** Reports the failure on the main thread. */
    public final void notifyFailure(int reason) {
        callbackFailAsync(reason, null);
    }
}
