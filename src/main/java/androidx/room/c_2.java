package androidx.room;

import alarm.swipe.BaseClockViewHolder;

import app.result.UnitResult;

import callbacks.ResultCallback;

import functions.LambdaBase;

import scroll.ScrollEnableCallback;

/**
 * One-argument callbacks of a swipeable row. Built with (callback, holder): forwards the row's
 * drag state (true when scrolling may resume) to the list's scroll callback.
 */
public final class c_2 extends LambdaBase implements ResultCallback {
    public final int kind;
    public final Object target;
    public final Object holder;

    public c_2(ScrollEnableCallback callback, BaseClockViewHolder holder) {
        super(1);
        this.kind = 0;
        this.target = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
        ((ScrollEnableCallback) target).invoke(value);
        return UnitResult.INSTANCE;
    }
}
