/*
 * Keeps HeapElement objects in an array-backed binary min-heap ordered by their compareTo. Each
 * element records its owning heap and its current slot in heapIndex, so removeAt can take out an
 * element from any slot, not just the top. add and removeAt keep the heap order by moving elements
 * with siftUp and swap, and swap is the one place that keeps heapIndex in step with each element's
 * slot. The element count lives in a volatile field reached through an atomic field updater.
 */
package app.queue;

import coroutines.HeapElement;
import coroutines.HeapOwner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class MinHeap {
    /**
     * _size is read and written only through this updater; the methods use plain get and set on
     * it, not compare-and-set.
     */
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(MinHeap.class, "_size");
    private volatile int _size;
    /**
     * Slots 0 to size-1 hold the elements in heap order, and the children of slot i sit at 2i+1
     * and 2i+2; removeAt nulls a slot when it empties it.
     */
    public HeapElement[] items;

    /**
     * Capacity starts at 4 and doubles when full, so adding a fifth element copies the array to
     * length 8; the new element goes into the first free slot and then sifts up.
     */
    public final void add(HeapElement heapElement) {
        heapElement.setHeap((HeapOwner) this);
        HeapElement[] heapElementArr = this.items;
        if (heapElementArr == null) {
            heapElementArr = new HeapElement[4];
            this.items = heapElementArr;
        } else if (size() >= heapElementArr.length) {
            Object[] copyOf = Arrays.copyOf(heapElementArr, size() * 2);
            kotlinutils.KotlinChecks.checkNotNullExpressionValue("copyOf(this, newSize)", copyOf);
            heapElementArr = (HeapElement[]) copyOf;
            this.items = heapElementArr;
        }
        int size = size();
        sizeUpdater.set(this, size + 1);
        heapElementArr[size] = heapElement;
        heapElement.heapIndex = size;
        siftUp(size);
    }

    public final int size() {
        return sizeUpdater.get(this);
    }

    /**
     * i must be an occupied slot. The size is lowered first, so afterwards size() names the last
     * occupied slot. The removed element ends up in that slot, where it is detached (heap cleared,
     * heapIndex set to -1) and the slot is nulled.
     */
    public final HeapElement removeAt(int i) {
        HeapElement[] heapElementArr = this.items;
        kotlinutils.KotlinChecks.checkNotNull(heapElementArr);
        boolean inRange = true;
        sizeUpdater.set(this, size() - 1);
        // With 5 elements and i = 4, the size drops to 4 and i is not below it, so the last
        // element is simply taken off with no reordering.
        if (i >= size()) {
            inRange = false;
        }
        // Move the last element into the gap, then restore the heap order upwards or downwards.
        reorder:
        if (inRange) {
            swap(i, size());
            // i2 is the parent slot of i; for example, i = 5 gives (5-1)/2 = 2.
            int i2 = (i - 1) / 2;
            if (i > 0) {
                HeapElement heapElement5 = heapElementArr[i];
                kotlinutils.KotlinChecks.checkNotNull(heapElement5);
                HeapElement heapElement6 = heapElementArr[i2];
                kotlinutils.KotlinChecks.checkNotNull(heapElement6);
                if (heapElement5.compareTo(heapElement6) < 0) {
                    swap(i, i2);
                    siftUp(i2);
                    break reorder;
                }
            }
            while (true) {
                int i3 = (i * 2) + 1;
                if (i3 >= size()) {
                    break;
                }
                HeapElement[] heapElementArr2 = this.items;
                kotlinutils.KotlinChecks.checkNotNull(heapElementArr2);
                int i4 = i3 + 1;
                // The right child is chosen only when it is strictly smaller than the left, so on
                // a tie the left child is used.
                if (i4 < size()) {
                    HeapElement heapElement = heapElementArr2[i4];
                    kotlinutils.KotlinChecks.checkNotNull(heapElement);
                    HeapElement heapElement2 = heapElementArr2[i3];
                    kotlinutils.KotlinChecks.checkNotNull(heapElement2);
                    if (heapElement.compareTo(heapElement2) < 0) {
                        i3 = i4;
                    }
                }
                HeapElement heapElement3 = heapElementArr2[i];
                kotlinutils.KotlinChecks.checkNotNull(heapElement3);
                HeapElement heapElement4 = heapElementArr2[i3];
                kotlinutils.KotlinChecks.checkNotNull(heapElement4);
                // Sifting down stops once the element is no larger than its smaller child, so
                // equal elements are never swapped.
                if (heapElement3.compareTo(heapElement4) <= 0) {
                    break;
                }
                swap(i, i3);
                i = i3;
            }
        }
        HeapElement heapElement7 = heapElementArr[size()];
        kotlinutils.KotlinChecks.checkNotNull(heapElement7);
        heapElement7.setHeap(null);
        heapElement7.heapIndex = -1;
        heapElementArr[size()] = null;
        return heapElement7;
    }

    /**
     * Moves the element at slot i up while its parent compares greater, for example from slot 6 to
     * 2 to 0; an equal parent stops the climb.
     */
    public final void siftUp(int i) {
        while (i > 0) {
            HeapElement[] heapElementArr = this.items;
            kotlinutils.KotlinChecks.checkNotNull(heapElementArr);
            int i2 = (i - 1) / 2;
            HeapElement heapElement = heapElementArr[i2];
            kotlinutils.KotlinChecks.checkNotNull(heapElement);
            HeapElement heapElement2 = heapElementArr[i];
            kotlinutils.KotlinChecks.checkNotNull(heapElement2);
            if (heapElement.compareTo(heapElement2) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    /**
     * Updates both elements' heapIndex so each keeps recording its own slot after the exchange.
     */
    public final void swap(int i, int i2) {
        HeapElement[] heapElementArr = this.items;
        kotlinutils.KotlinChecks.checkNotNull(heapElementArr);
        HeapElement heapElement = heapElementArr[i2];
        kotlinutils.KotlinChecks.checkNotNull(heapElement);
        HeapElement heapElement2 = heapElementArr[i];
        kotlinutils.KotlinChecks.checkNotNull(heapElement2);
        heapElementArr[i] = heapElement;
        heapElementArr[i2] = heapElement2;
        heapElement.heapIndex = i;
        heapElement2.heapIndex = i2;
    }
}
