/*
 * Finds a view by id below a root by searching each direct child's subtree in order, never the
 * root itself. A root that is not a ViewGroup gives null.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;

/**
 * ViewBindings.findChildViewById: the first direct child's subtree that holds the id, or null.
 */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // findViewById also matches the child itself when the child carries the id.
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
