package compatutils;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * androidx AccessibilityDelegateCompat whose node info comes to onInitializeNodeInfo as an
 * AccessibilityNodeInfoWrapper; defaultDelegate is the platform's default delegate.
 */
public abstract class AccessibilityDelegateBase extends AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate defaultDelegate = new View.AccessibilityDelegate();

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        onInitializeNodeInfo(host, new AccessibilityNodeInfoWrapper(info.unwrap()));
    }

    public void onInitializeNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
        defaultDelegate.onInitializeAccessibilityNodeInfo(host, info.node);
    }
}
