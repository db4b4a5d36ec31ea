package androidx.lifecycle;

/**
 * Merged observer adapter: a DefaultLifecycleObserver (and, when it is one too, the same observer as an
 * event observer) through DefaultLifecycleObserverAdapter, or any other observer through its
 * annotated methods (ReflectiveGenericLifecycleObserver).
 */
public final class ObserverEventAdapter implements LifecycleEventObserver {
    public final LifecycleEventObserver adapter;

    public ObserverEventAdapter(DefaultLifecycleObserver observer, LifecycleEventObserver eventObserver) {
        this.adapter = new DefaultLifecycleObserverAdapter(observer, eventObserver);
    }

    public ObserverEventAdapter(Object observer) {
        this.adapter = new ReflectiveGenericLifecycleObserver(observer);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        adapter.onStateChanged(source, event);
    }
}
