/*
 * Pairs one lifecycle observer with the state it was last brought to. The constructor adapts
 * whatever interfaces the observer implements into a single LifecycleEventObserver. dispatchEvent
 * then forwards each event to that observer and keeps the tracked state in step with the event.
 */
package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;

import kotlinutils.KotlinChecks;

public final class ObserverWithState {
    public final LifecycleEventObserver lifecycleObserver;
    public Lifecycle.State state;

    public ObserverWithState(LifecycleObserver observer, Lifecycle.State initialState) {
        KotlinChecks.checkNotNull(observer);
        HashMap callbackCache = LifecyclingAccess.callbackCache();
        // Adapt the observer to an event observer depending on what it implements.
        boolean isEventObserver = observer instanceof LifecycleEventObserver;
        boolean isDefaultObserver = observer instanceof DefaultLifecycleObserver;
        LifecycleEventObserver eventObserver;
        // An observer implementing both interfaces is passed to the adapter in both roles, so its
        // default callbacks and its onStateChanged both still receive events.
        if (isEventObserver && isDefaultObserver) {
            eventObserver = new ObserverEventAdapter((DefaultLifecycleObserver) observer, (LifecycleEventObserver) observer);
        } else if (isDefaultObserver) {
            eventObserver = new ObserverEventAdapter((DefaultLifecycleObserver) observer, null);
        } else if (isEventObserver) {
            eventObserver = (LifecycleEventObserver) observer;
        } else {
            Class cls = observer.getClass();
            // Only constructor type 2 looks up adapter constructors in classToAdapters. Any other
            // type falls back to wrapping the observer in ObserverEventAdapter.
            if (LifecyclingAccess.getObserverConstructorType(cls) == 2) {
                Object constructors = LifecyclingAccess.classToAdapters().get(cls);
                KotlinChecks.checkNotNull(constructors);
                List list = (List) constructors;
                if (list.size() == 1) {
                    LifecyclingAccess.createGeneratedAdapter((Constructor) list.get(0), observer);
                    throw null;
                }
                int size = list.size();
                GeneratedAdapter[] adapters = new GeneratedAdapter[size];
                if (size > 0) {
                    LifecyclingAccess.createGeneratedAdapter((Constructor) list.get(0), observer);
                    throw null;
                }
                eventObserver = new CompositeGeneratedAdaptersObserver(adapters);
            } else {
                eventObserver = new ObserverEventAdapter(observer);
            }
        }
        this.lifecycleObserver = eventObserver;
        this.state = initialState;
    }

    public final void dispatchEvent(LifecycleOwner owner, Lifecycle.Event event) {
        Lifecycle.State targetState = event.getTargetState();
        Lifecycle.State state = this.state;
        KotlinChecks.checkNotNullParameter("state1", state);
        // During the callback the state is the lower of the old state and the event's target. For
        // example, STARTED with ON_STOP (target CREATED) gives CREATED, while CREATED with
        // ON_START stays CREATED until the callback returns.
        this.state = targetState.compareTo(state) < 0 ? targetState : state;
        this.lifecycleObserver.onStateChanged(owner, event);
        // After the callback the state becomes the target, whether it moved up or down.
        this.state = targetState;
    }
}
