package textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The Kotlin runtime's checks, taking (name, value), and the fragment view-model helpers.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        KotlinChecks.checkNotNullParameter(name, value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        KotlinChecks.checkNotNullExpressionValue(expression, value);
    }

    public static void checkNotNull(Object value) {
        KotlinChecks.checkNotNull(value);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return KotlinChecks.getLifecycleScope(owner);
    }

    public static ViewModelStoreOwner getViewModelOwner(Lazy owner) {
        return (ViewModelStoreOwner) owner.getValue();
    }

    /** Not synchronized, as the view-model owner lazies of fragment-ktx. */
    public static Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    public static ViewModelLazy viewModels(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        return z1.b_2.t(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    public static ViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        return z1.b_2.t(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
