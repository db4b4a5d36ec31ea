package androidx.lifecycle;

/**
 * e: a static read by t_2 before it reports an activity.
 */
public final class o0_2 {
    public static int e;

    private o0_2() {
    }
}
