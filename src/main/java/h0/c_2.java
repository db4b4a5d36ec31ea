package h0;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import i0.h_2;

/**
 * androidx AccessibilityDelegateCompat whose node info comes to d as an i0.h_2; a is the
 * platform's default delegate.
 */
public abstract class c_2 extends AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        d(host, new h_2(info.unwrap()));
    }

    public void d(View host, h_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
    }
}
