package z3;

import kotlin.reflect.KClass;

public final class m_2 {
    private m_2() {
    }

    public static KClass a(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
