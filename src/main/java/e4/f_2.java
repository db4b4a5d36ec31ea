package e4;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class f_2 {
    private f_2() {
    }

    /** The collection's size, or 10 for other iterables. */
    public static int C0(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    public static List G0(Object[] array) {
        return ArraysKt.asList(array);
    }
}
