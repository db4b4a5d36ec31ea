package androidx.lifecycle;

import android.view.View;

/**
 * Where app.ui.behavior.SwipeDragBehavior starts or continues a drag. The copy keeps no drag
 * helper: its callers throw right after these calls.
 */
public final class DragHelper {
    private DragHelper() {
    }

    public static void beginDrag(View view) {
    }

    public static void continueDrag(View view) {
    }
}
