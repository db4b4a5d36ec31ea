/*
 * Pairs a platform AccessibilityNodeInfo with its compat wrapper, made once in the constructor.
 * Both fields refer to the same node, so changes made through compat show in info as well.
 */
package nodeinfo;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * AccessibilityNodeInfoCompat with its wrapped node as info.
 */
public final class NodeInfoCompat {
    public final AccessibilityNodeInfo info;
    public final AccessibilityNodeInfoCompat compat;

    public NodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
        this.compat = AccessibilityNodeInfoCompat.wrap(info);
    }

    public void addAction(int action) {
        compat.addAction(action);
    }

    public void setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat itemInfo) {
        compat.setCollectionItemInfo(itemInfo);
    }
}
