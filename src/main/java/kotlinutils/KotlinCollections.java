package kotlinutils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class KotlinCollections {
    private KotlinCollections() {
    }

    /** The collection's size, or 10 for other iterables. */
    public static int collectionSizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    /** The two lists paired by position into kotlin Pairs, as long as the shorter one. */
    public static ArrayList zip(List first, List second) {
        return new ArrayList(CollectionsKt.zip(first, second));
    }
}
