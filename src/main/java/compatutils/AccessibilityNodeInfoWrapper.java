/*
 * Wraps a platform AccessibilityNodeInfo and writes to it directly. Values that have no platform
 * setter on older releases go into the node's extras under androidx's keys.
 */
package compatutils;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * AccessibilityNodeInfoCompat's setters on a platform node: text, hint text, and the boolean
 * properties kept in its extras.
 */
public final class AccessibilityNodeInfoWrapper {
    public final AccessibilityNodeInfo node;

    public AccessibilityNodeInfoWrapper(AccessibilityNodeInfo info) {
        this.node = info;
    }

    public void setText(CharSequence text) {
        node.setText(text);
    }

    public void setHintText(CharSequence hintText) {
        if (Build.VERSION.SDK_INT >= 26) {
            node.setHintText(hintText);
        } else {
            node.getExtras().putCharSequence("androidx.view.accessibility.AccessibilityNodeInfoCompat.HINT_TEXT_KEY", hintText);
        }
    }

    public void setBooleanProperty(int property, boolean value) {
        Bundle extras = node.getExtras();
        String key = "androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY";
        // All boolean properties share one int of bit flags. The property's bits are cleared, then
        // set again when value is true. For example, flags 0b101 with property 0b100 and false
        // give 0b001.
        int flags = extras.getInt(key, 0) & ~property;
        extras.putInt(key, flags | (value ? property : 0));
    }
}
