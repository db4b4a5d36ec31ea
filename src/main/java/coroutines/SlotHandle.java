package coroutines;

/**
 * A thread-context element kept in an app.queue.SlotTable slot.
 */
public interface SlotHandle {
}
