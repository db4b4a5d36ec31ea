package com.renreria.alarmclock.common.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.renreria.alarmclock.timer.models.TimerState;

/**
 * Gson's RuntimeTypeAdapterFactory (gson-extras) for TimerState: each subclass is written with its
 * simple class name in a "type" field and read back as that subclass.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final com.google.gson.typeadapters.RuntimeTypeAdapterFactory<TimerState> factory =
            com.google.gson.typeadapters.RuntimeTypeAdapterFactory.of(TimerState.class, "type");

    /** Registers a subclass under its simple name. */
    public RuntimeTypeAdapterFactory<T> b(Class<? extends TimerState> subtype) {
        factory.registerSubtype(subtype);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        return factory.create(gson, type);
    }
}
