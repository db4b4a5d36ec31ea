package textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;

/**
 * Merged static helpers: the Kotlin null checks, taking (name, value), areEqual, material's
 * colour and attribute helpers and the profile versions.
 */
public final class b_2 {
    private b_2() {
    }

    public static void j(String name, Object value) {
        KotlinChecks.checkNotNullParameter(name, value);
    }

    public static void i(String expression, Object value) {
        KotlinChecks.checkNotNullExpressionValue(expression, value);
    }

    public static void g(Object value) {
        KotlinChecks.checkNotNull(value);
    }

    public static boolean c(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static Object P(androidx.lifecycle.ViewModelStoreOwner owner) {
        return androidx.lifecycle.SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }

    /** The profile format versions, by API level: S, P, O MR1, O, N. */
    public static final byte[] s = {'0', '1', '5', 0};
    public static final byte[] t = {'0', '1', '0', 0};
    public static final byte[] u = {'0', '0', '9', 0};
    public static final byte[] v = {'0', '0', '5', 0};
    public static final byte[] w = {'0', '0', '1', 0};

    /** MaterialColors.getColor. */
    public static int E(View view, int colorAttribute) {
        return MaterialColors.getColor(view, colorAttribute);
    }

    /** MaterialColors.layer: overlay at the given alpha over background. */
    public static int W(float overlayAlpha, int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }

    /** MaterialResources.getColorStateList. */
    public static ColorStateList F(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    /** ThemeEnforcement.obtainStyledAttributes. */
    public static TypedArray Z(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return ThemeEnforcement.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes);
    }
}
