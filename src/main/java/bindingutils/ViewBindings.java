package bindingutils;

import android.view.View;

import bindings.ViewBindingUtils;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindingUtils.findChildViewById(rootView, id);
    }
}
