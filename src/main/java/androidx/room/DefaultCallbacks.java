package androidx.room;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Default callbacks. TIMER_SETUP, ITEM_CLICK, RECENT_CLICK, START_ENABLED: TimerListAdapter's unset
 * callbacks; SET_CHECKED: IOSSwitchView's onSetChecked. All of these do nothing. VERIFY_CHECKED:
 * IOSSwitchView's onVerifyChecked, which allows every change.
 */
public final class DefaultCallbacks implements Function1 {
    public static final DefaultCallbacks TIMER_SETUP = new DefaultCallbacks(0);
    public static final DefaultCallbacks ITEM_CLICK = new DefaultCallbacks(1);
    public static final DefaultCallbacks RECENT_CLICK = new DefaultCallbacks(2);
    public static final DefaultCallbacks START_ENABLED = new DefaultCallbacks(3);
    public static final DefaultCallbacks SET_CHECKED = new DefaultCallbacks(4);
    public static final DefaultCallbacks VERIFY_CHECKED = new DefaultCallbacks(5);

    public final int kind;

    public DefaultCallbacks(int kind) {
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
