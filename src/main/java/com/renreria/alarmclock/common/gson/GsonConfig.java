package com.renreria.alarmclock.common.gson;

import com.google.gson.a_2;
import com.google.gson.h_2;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.sql.b_2;
import com.google.gson.j_2;
import com.google.gson.q_2;
import com.google.gson.s_2;
import com.google.gson.t_2;
import com.google.gson.u_2;
import com.google.gson.x_2;
import com.renreria.alarmclock.timer.models.TimerState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The gson instance is built once, when this class loads, and every caller shares that same
 * object.
 */
public abstract class GsonConfig {
    public static final j_2 gson;

    static {
        RuntimeTypeAdapterFactory runtimeTypeAdapterFactory = new RuntimeTypeAdapterFactory<>();
        // All five TimerState subclasses are registered on the one factory instance that is added
        // to the factory list below.
        runtimeTypeAdapterFactory.b(TimerState.Idle.class);
        runtimeTypeAdapterFactory.b(TimerState.Running.class);
        runtimeTypeAdapterFactory.b(TimerState.Paused.class);
        runtimeTypeAdapterFactory.b(TimerState.Finished.class);
        runtimeTypeAdapterFactory.b(TimerState.Recent.class);
        Excluder excluder = Excluder.DEFAULT;
        q_2 serializationPolicy = s_2.DEFAULT;
        a_2 fieldNaming = h_2.IDENTITY;
        HashMap hashMap = new HashMap<>();
        ArrayList arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>();
        int gsonDefault = j_2.k;
        t_2 objectToNumber = x_2.DOUBLE;
        u_2 numberToNumber = x_2.LAZILY_PARSED_NUMBER;
        arrayList.add(runtimeTypeAdapterFactory);
        int size = arrayList.size();
        // The capacity covers both lists plus three spare slots. With one registered factory and
        // an empty second list, that is 1 + 0 + 3 = 4.
        int size2 = arrayList2.size() + size + 3;
        // Factories are combined in reverse registration order
        ArrayList factories = new ArrayList<>(size2);
        // Each list is reversed on its own, and the first list's entries stay ahead of the
        // second's. A single factory comes out unchanged.
        factories.addAll(arrayList);
        Collections.reverse(factories);
        ArrayList arrayList5 = new ArrayList<>(arrayList2);
        Collections.reverse(arrayList5);
        factories.addAll(arrayList5);
        boolean sqlTypesSupported = b_2.a;
        gson = new j_2(excluder, fieldNaming, hashMap, true, true, serializationPolicy, factories, objectToNumber, numberToNumber);
    }
}
