/*
 * Reaches Lifecycling's private static fields and methods by reflection, looking each member up
 * and making it accessible on every call with no caching. Reflection failures surface as
 * IllegalStateException.
 */
package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Lifecycling's private caches and adapter helpers, for ObserverWithState.
 */
public final class LifecyclingAccess {
    private LifecyclingAccess() {
    }

    public static HashMap callbackCache() {
        return (HashMap) field("callbackCache");
    }

    public static Map classToAdapters() {
        return (Map) field("classToAdapters");
    }

    public static int getObserverConstructorType(Class cls) {
        // The boxed Integer is unboxed on return, so a null result would throw
        // NullPointerException.
        return (Integer) call("getObserverConstructorType", new Class[]{Class.class}, cls);
    }

    public static GeneratedAdapter createGeneratedAdapter(Constructor constructor, Object observer) {
        return (GeneratedAdapter) call("createGeneratedAdapter", new Class[]{Constructor.class, Object.class},
                constructor, observer);
    }

    private static Object field(String name) {
        try {
            Field field = Lifecycling.class.getDeclaredField(name);
            field.setAccessible(true);
            // The null receiver reads the field as a static field.
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(String name, Class[] types, Object... args) {
        try {
            Method method = Lifecycling.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            // Methods are invoked on Lifecycling.INSTANCE, and for a static method the receiver is
            // ignored.
            return method.invoke(Lifecycling.INSTANCE, args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
