package textappearance;

import android.view.View;

import com.google.android.material.color.MaterialColors;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The Kotlin runtime's checks, taking (name, value), the fragment view-model helpers and the timer
 * counter text.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        KotlinChecks.checkNotNullParameter(name, value);
    }

    public static void checkParameter(String name, Object value) {
        KotlinChecks.checkNotNullParameter(name, value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        KotlinChecks.checkNotNullExpressionValue(expression, value);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return KotlinChecks.getLifecycleScope(owner);
    }

    public static Lazy lazy(Function0 initializer) {
        return Intrinsics.lazy(initializer);
    }

    public static ViewModelLazy viewModels(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        return z1.b_2.t(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    public static String formatTicks(long millis) {
        return common.CommonUtils.formatTick(millis);
    }

    public static int resolveColor(View view, int colorAttribute) {
        return MaterialColors.getColor(view, colorAttribute);
    }

    public static String formatTime(long millis, android.content.Context context) {
        return app.timers.TimerUtils.formatTimerLabel(millis, context);
    }
}
