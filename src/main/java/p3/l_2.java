package p3;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    /** The two lists paired by position into kotlin Pairs, as long as the shorter one. */
    public static ArrayList S0(List first, List second) {
        return new ArrayList(CollectionsKt.zip(first, second));
    }
}
