package z1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayouts;

import android.database.Cursor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.room.util.CursorUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import textappearance.KotlinChecks;

/**
 * Merged static helpers: Room's column lookup, the Kotlin null checks, taking (name, value), and
 * the fragment view-model and lifecycle-scope helpers.
 */
public final class b_2 {
    private b_2() {
    }

    public static int H(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static void o0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void j(String name, Object value) {
        KotlinChecks.checkNotNullParameter(name, value);
    }

    public static void g(Object value) {
        KotlinChecks.checkNotNull(value);
    }

    public static void i(String expression, Object value) {
        KotlinChecks.checkNotNullExpressionValue(expression, value);
    }

    public static ViewModelLazy t(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        return (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer,
                factoryProducer);
    }

    public static LifecycleCoroutineScope N(LifecycleOwner owner) {
        return KotlinChecks.getLifecycleScope(owner);
    }

    /** MaterialResources.isFontScaleAtLeast1_3. */
    public static boolean U(Context context) {
        return MaterialResources.isFontScaleAtLeast1_3(context);
    }

    /** MaterialResources.getColorStateList. */
    public static ColorStateList G(Context context, TintTypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    /** IconHelper.setIconOnLongClickListener. */
    public static void l0(CheckableImageButton iconView, View.OnLongClickListener listener) {
        TextInputLayouts.setIconOnLongClickListener(iconView, listener);
    }

    /** IconHelper.applyIconTint. */
    public static void b(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tint,
            PorterDuff.Mode mode) {
        TextInputLayouts.applyIconTint(layout, iconView, tint, mode);
    }

    /** IconHelper.refreshIconDrawableState. */
    public static void h0(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tint) {
        TextInputLayouts.refreshIconDrawableState(layout, iconView, tint);
    }
}
