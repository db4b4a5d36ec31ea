package androidx.room;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Default callbacks. f, g, h, i: TimerListAdapter's unset callbacks; j: IOSSwitchView's
 * onSetChecked. All of these do nothing. k: IOSSwitchView's onVerifyChecked, which allows every
 * change.
 */
public final class b_2 implements Function1 {
    public static final b_2 f = new b_2(0);
    public static final b_2 g = new b_2(1);
    public static final b_2 h = new b_2(2);
    public static final b_2 i = new b_2(3);
    public static final b_2 j = new b_2(4);
    public static final b_2 k = new b_2(5);

    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 5) {
            return Boolean.TRUE;
        }
        return Unit.INSTANCE;
    }
}
