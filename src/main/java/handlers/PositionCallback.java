package handlers;

import app.alarm.list.AlarmViewHolder;

import scroll.ScrollEnableCallback;

/**
 * The alarm rows' one-argument callbacks: kind 1 (adapter) removes a row and hands its item to the
 * list's listener; kind 2 (holder) asks whether the row's switch may change to the given state.
 */
public final class PositionCallback extends ScrollEnableCallback {
    public PositionCallback(int kind, Object target) {
        super(kind, target);
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 2) {
            AlarmViewHolder holder = (AlarmViewHolder) target;
            return holder.onVerifyChecked.invoke(holder.alarmItem.alarm.getId(), value);
        }
        return super.invoke(value);
    }
}
