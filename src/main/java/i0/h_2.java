package i0;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * AccessibilityNodeInfoCompat: a is the node, i sets its text, h its hint text, f one of the
 * boolean properties kept in its extras.
 */
public final class h_2 {
    public final AccessibilityNodeInfo a;

    public h_2(AccessibilityNodeInfo info) {
        this.a = info;
    }

    public void i(CharSequence text) {
        a.setText(text);
    }

    public void h(CharSequence hintText) {
        if (Build.VERSION.SDK_INT >= 26) {
            a.setHintText(hintText);
        } else {
            a.getExtras().putCharSequence("androidx.view.accessibility.AccessibilityNodeInfoCompat.HINT_TEXT_KEY", hintText);
        }
    }

    public void f(int property, boolean value) {
        Bundle extras = a.getExtras();
        String key = "androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY";
        int flags = extras.getInt(key, 0) & ~property;
        extras.putInt(key, flags | (value ? property : 0));
    }
}
