package compat;

import android.view.View;

import bindings.ViewBindingUtils;

public final class FontCallback {
    private FontCallback() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindingUtils.findChildViewById(rootView, id);
    }
}
