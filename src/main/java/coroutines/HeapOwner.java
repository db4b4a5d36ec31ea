package coroutines;

/**
 * The heap an element belongs to (app.queue.MinHeap).
 */
public interface HeapOwner {
}
