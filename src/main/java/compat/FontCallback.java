package compat;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import bindings.ViewBindingUtils;

/**
 * ResourcesCompat.FontCallback, merged with a findChildViewById helper.
 */
public abstract class FontCallback extends ResourcesCompat.FontCallback {
    public FontCallback() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindingUtils.findChildViewById(rootView, id);
    }

    /** Reports the failure on the main thread. */
    public final void notifyFailure(int reason) {
        callbackFailAsync(reason, null);
    }
}
