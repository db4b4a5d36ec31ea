/*
 * Builds accessibility collection-item info for one cell, always passing false for heading so
 * callers give only position, spans and selection; the class cannot be instantiated.
 */
package accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class CollectionItemInfoCompat {
    private CollectionItemInfoCompat() {
    }

    public static AccessibilityNodeInfoCompat.CollectionItemInfoCompat obtain(int rowIndex, int rowSpan,
            int columnIndex, int columnSpan, boolean selected) {
        return AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(rowIndex, rowSpan, columnIndex,
                columnSpan, false, selected);
    }
}
