/*
 * Builds one shared Gson at class load that can write and read any TimerState subtype through its
 * declared base type. A RuntimeTypeAdapterFactory adds a "type" property naming the subtype, and
 * instance creators make Idle, Recent and Finished read back as their single INSTANCE. The
 * remaining settings give Gson's usual field naming, long and number handling, set out explicitly.
 * Callers use the static gson field.
 */
package com.renreria.alarmclock.common.gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;
import com.renreria.alarmclock.timer.models.TimerState;

import java.util.ArrayList;
import java.util.Collections;

public abstract class GsonConfig {
    /**
     * Assigned once in the static block; Gson holds no per-call state, so one instance can serve
     * every caller.
     */
    public static final Gson gson;

    static {
        // Each subtype is labelled by its simple class name in the "type" property, so renaming a
        // subtype class changes its label and stops older saved JSON from reading back.
        RuntimeTypeAdapterFactory runtimeTypeAdapterFactory = RuntimeTypeAdapterFactory.of(TimerState.class, "type");
        runtimeTypeAdapterFactory.registerSubtype(TimerState.Idle.class);
        runtimeTypeAdapterFactory.registerSubtype(TimerState.Running.class);
        runtimeTypeAdapterFactory.registerSubtype(TimerState.Paused.class);
        runtimeTypeAdapterFactory.registerSubtype(TimerState.Finished.class);
        runtimeTypeAdapterFactory.registerSubtype(TimerState.Recent.class);
        LongSerializationPolicy serializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingStrategy fieldNaming = FieldNamingPolicy.IDENTITY;
        ArrayList arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>();
        // Numbers read into Object-typed targets become Double, while Number-typed targets get a
        // lazily parsed number.
        ToNumberStrategy objectToNumber = ToNumberPolicy.DOUBLE;
        ToNumberStrategy numberToNumber = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        arrayList.add(runtimeTypeAdapterFactory);
        int size = arrayList.size();
        // Only a capacity hint: with one factory and an empty second list it is 1 + 0 + 3 = 4.
        int size2 = arrayList2.size() + size + 3;
        // Factories are combined in reverse registration order
        ArrayList factories = new ArrayList<>(size2);
        factories.addAll(arrayList);
        Collections.reverse(factories);
        ArrayList arrayList5 = new ArrayList<>(arrayList2);
        Collections.reverse(arrayList5);
        factories.addAll(arrayList5);
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingStrategy(fieldNaming)
                .setLongSerializationPolicy(serializationPolicy)
                .setObjectToNumberStrategy(objectToNumber)
                .setNumberToNumberStrategy(numberToNumber)
                // Idle, Recent and Finished are objects: reading one back gives the one instance.
                .registerTypeAdapter(TimerState.Idle.class, (InstanceCreator<TimerState.Idle>) type -> TimerState.Idle.INSTANCE)
                .registerTypeAdapter(TimerState.Recent.class, (InstanceCreator<TimerState.Recent>) type -> TimerState.Recent.INSTANCE)
                .registerTypeAdapter(TimerState.Finished.class, (InstanceCreator<TimerState.Finished>) type -> TimerState.Finished.INSTANCE);
        // With a single factory the reversal above changes nothing, so only the TimerState factory
        // is registered here.
        for (Object factory : factories) {
            builder.registerTypeAdapterFactory((TypeAdapterFactory) factory);
        }
        gson = builder.create();
    }
}
