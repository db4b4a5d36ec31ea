/*
 * Converts timer states to and from JSON with the shared Gson instance. Each state is wrapped in a
 * StateWrapper, so the written text and the parsed text have the same shape.
 */
package com.renreria.alarmclock.common.data;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;
import com.renreria.alarmclock.common.gson.GsonConfig;
import com.renreria.alarmclock.timer.models.StateWrapper;
import com.renreria.alarmclock.timer.models.TimerState;

import java.io.IOException;
import java.io.StringWriter;

import kotlinutils.KotlinChecks;

public final class Converters {
    public final TimerState jsonToTimerState(String str) {
        TimerState state;
        KotlinChecks.checkNotNullParameter("value", str);
        try {
            state = GsonConfig.gson.fromJson(str, StateWrapper.class).getState();
        } catch (Exception unused) {
            state = TimerState.Idle.INSTANCE;
        }
        return state;
    }

    public final String timerStateToJson(TimerState timerState) {
        KotlinChecks.checkNotNullParameter("state", timerState);
        Gson gson = GsonConfig.gson;
        StateWrapper stateWrapper = new StateWrapper(timerState);
        gson.getClass();
        StringWriter stringWriter = new StringWriter();
        try {
            JsonWriter jsonWriter = gson.newJsonWriter(stringWriter);
            gson.toJson(stateWrapper, StateWrapper.class, jsonWriter);
            return stringWriter.toString();
        } catch (IOException e) {
            // Checked I/O errors from the writer are rethrown as Gson's unchecked JsonIOException.
            throw new JsonIOException(e);
        }
    }
}
