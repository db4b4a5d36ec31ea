/*
 * Accessibility delegate base that turns the androidx node-info callback into one that takes a
 * NodeInfoCompat; by default that callback lets the platform's default delegate fill in the
 * standard properties.
 */
package viewcompat;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import nodeinfo.NodeInfoCompat;

/**
 * androidx AccessibilityDelegateCompat whose node info comes as a NodeInfoCompat; bridge is the
 * platform's default delegate.
 */
public abstract class AccessibilityDelegateCompat extends androidx.core.view.AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate bridge = new View.AccessibilityDelegate();

    public AccessibilityDelegateCompat() {
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host,
            androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        // unwrap gives the platform node, which the overload then receives wrapped in a
        // NodeInfoCompat.
        onInitializeAccessibilityNodeInfo(host, new NodeInfoCompat(info.unwrap()));
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        bridge.onInitializeAccessibilityNodeInfo(host, info.info);
    }
}
