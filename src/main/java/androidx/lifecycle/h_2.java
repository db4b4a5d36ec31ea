package androidx.lifecycle;

/**
 * Merged observer adapter: a DefaultLifecycleObserver (and, when it is one too, the same observer as an
 * event observer) through DefaultLifecycleObserverAdapter, or any other observer through its
 * annotated methods (ReflectiveGenericLifecycleObserver).
 */
public final class h_2 implements LifecycleEventObserver {
    public final LifecycleEventObserver adapter;

    public h_2(DefaultLifecycleObserver observer, LifecycleEventObserver eventObserver) {
        this.adapter = new DefaultLifecycleObserverAdapter(observer, eventObserver);
    }

    public h_2(Object observer) {
        this.adapter = new ReflectiveGenericLifecycleObserver(observer);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        adapter.onStateChanged(source, event);
    }
}
