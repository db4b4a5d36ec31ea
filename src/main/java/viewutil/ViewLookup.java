package viewutil;

import android.view.View;

import bindings.ViewBindingUtils;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindingUtils.findChildViewById(rootView, id);
    }
}
