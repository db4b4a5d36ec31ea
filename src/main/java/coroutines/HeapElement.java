package coroutines;

/**
 * An element of app.queue.MinHeap: its heap and its slot there.
 */
public abstract class HeapElement implements Comparable {
    public int heapIndex = -1;
    public HeapOwner heap;

    public void setHeap(HeapOwner heap) {
        this.heap = heap;
    }
}
