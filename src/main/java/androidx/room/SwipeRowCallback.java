package androidx.room;

import alarm.swipe.BaseClockViewHolder;

import app.alarm.list.AlarmViewHolder;

import app.result.UnitResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import scroll.ScrollEnableCallback;

/**
 * One-argument callbacks of a swipeable row. Built with (callback, holder): forwards the row's
 * drag state (true when scrolling may resume) to the list's scroll callback. Built with (holder, 2,
 * onToggle): the row's switch changed, so onToggle gets the alarm id and the new state.
 */
public final class SwipeRowCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object holder;

    public SwipeRowCallback(ScrollEnableCallback callback, BaseClockViewHolder holder) {
        super(1);
        this.kind = 0;
        this.target = callback;
        this.holder = holder;
    }

    public SwipeRowCallback(AlarmViewHolder holder, int kind, kotlin.jvm.functions.Function2 onToggle) {
        super(1);
        this.kind = kind;
        this.target = onToggle;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 2) {
            AlarmViewHolder row = (AlarmViewHolder) holder;
            ((kotlin.jvm.functions.Function2) target).invoke(row.alarmItem.alarm.getId(), value);
            return UnitResult.INSTANCE;
        }
        ((ScrollEnableCallback) target).invoke(value);
        return UnitResult.INSTANCE;
    }
}
