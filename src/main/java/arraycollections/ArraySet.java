/*
 * Keeps distinct values in one array. Lookups scan it linearly with Objects.equals, so null is a
 * valid element. add grows the array by doubling, and removeAt shifts later elements left to keep
 * insertion order.
 */
package arraycollections;

import java.util.Arrays;

/**
 * A small array set: array holds the size elements in insertion order.
 */
public class ArraySet {
    public Object[] array = new Object[0];
    public int size;

    public int indexOf(Object value) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(array[i], value)) {
                return i;
            }
        }
        return -1;
    }

    public boolean add(Object value) {
        if (indexOf(value) >= 0) {
            return false;
        }
        if (size == array.length) {
            // Capacity goes 0, 4, 8, 16 as elements are added.
            array = Arrays.copyOf(array, Math.max(4, array.length << 1));
        }
        array[size++] = value;
        return true;
    }

    /** removes element index and returns it */
    public Object removeAt(int index) {
        Object old = array[index];
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        // Nulls the vacated last slot so the array keeps no stale reference.
        array[--size] = null;
        return old;
    }

    public void clear() {
        Arrays.fill(array, null);
        size = 0;
    }
}
