/*
 * Reads the cities.json asset as a list of city records and turns each record into a WorldClock
 * built from its timezone id, city name and country. The class is a two-argument suspend lambda:
 * invoke builds a fresh instance through create, then runs invokeSuspend at once with Unit.
 * invokeSuspend does the whole read without suspending. The repository supplies the context used
 * to open assets and the Gson list type. Any failure yields an empty list instead of an exception.
 */
package data.worldclock;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.renreria.alarmclock.world_clock.model.WorldClockData;

import com.renreria.alarmclock.world_clock.model.WorldClock;
import kotlinx.coroutines.CoroutineScope;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class LoadWorldClocksCoroutine
        extends
        SuspendLambda
        implements
        Function2<Object, Object, Object> {

    public final WorldClockRepository repository;

    public LoadWorldClocksCoroutine(
            WorldClockRepository repository,
            Continuation completion
    ) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, completion);
        this.repository = repository;
    }

    @NonNull
    @Override
    public Continuation create(
            Object value,
            @NonNull Continuation completion
    ) {
        return new LoadWorldClocksCoroutine(
                repository, completion
        );
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // create ignores its first argument and returns a new instance holding only the
        // repository, so each invoke runs on fresh state.
        return ((LoadWorldClocksCoroutine) create(
                (CoroutineScope) arg0,
                (Continuation) arg1
        )).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(@NonNull Object result) {
        WorldClockRepository repository = this.repository;
        Object list;
        // Rethrows if the value passed in is a failed Result, before any asset is opened.
        ResultKt.throwOnFailure(result);

        try {
            InputStream stream = repository.context.getAssets().open("cities.json");
            kotlinutils.KotlinChecks.checkNotNullExpressionValue("open(...)", stream);
            // The buffer holds at most available() chars, the byte count the stream reports. The
            // loop stops once the buffer is full or at end of stream, so nothing past that count
            // is read.
            char[] buffer = new char[stream.available()];
            InputStreamReader reader = new InputStreamReader(stream);
            // multi-byte characters decode to fewer chars than bytes, so only the filled part is used
            int length = 0;
            int count;
            while (length < buffer.length
                    && (count = reader.read(buffer, length, buffer.length - length)) != -1) {
                length += count;
            }
            reader.close();
            String json = new String(buffer, 0, length);
            Object cities;
            Gson gson = new Gson(
            );
            cities = gson.fromJson(
                    json,
                    repository.listType
            );
            kotlinutils.KotlinChecks.checkNotNullExpressionValue("fromJson(...)", cities);
            Iterable iterable = (Iterable) cities;
            int sizeHint = kotlinutils.KotlinCollections.collectionSizeOrDefault(iterable);
            ArrayList destination =
                    new ArrayList(sizeHint);
            // list points at destination before the loop, so the filled ArrayList is the value
            // returned on success.
            list = destination;
            Iterator iterator;
            iterator =
                    iterable.iterator();

            for (; iterator.hasNext(); ) {
                Object element =
                        iterator.next();
                WorldClockData wc =
                        (WorldClockData) element;
                // For example, a record with timezone id Europe/Paris, city Paris and country
                // France becomes a WorldClock built from Europe/Paris, Paris, France.
                String tzId = wc.getTimezoneId();
                String country = wc.getCountry();
                String name = wc.getCityName();
                // Constructor order is id, name, country, not the order in
                // which the getters are called.
                WorldClock item =
                        new WorldClock(tzId, name, country);
                destination.add(item);
            }

        } catch (Exception e) {
            // Any exception, including a missing asset or malformed JSON, is logged and replaced
            // by an empty list.
            Object obj = kotlin.collections.CollectionsKt.emptyList();
            Log.e("AlarmRepository", "allWorldClocks: ", e);

            // The empty list also replaces a partly filled destination, so a failure midway never
            // returns a partial result.
            list = obj;
        }

        return list;
    }
}
