package arraycollections;

import java.util.Arrays;

/**
 * A small array map: entry i keeps its key in array[2 * i] and its value in array[2 * i + 1]; size
 * is the entry count.
 */
public class SimpleArrayMap {
    public Object[] array = new Object[0];
    public int size;

    /** the index of key, or -1 */
    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(array[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    /** the index of the first entry holding value, or -1 */
    public int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(array[(i << 1) + 1], value)) {
                return i;
            }
        }
        return -1;
    }

    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            Object old = array[(index << 1) + 1];
            array[(index << 1) + 1] = value;
            return old;
        }
        if ((size << 1) == array.length) {
            array = Arrays.copyOf(array, Math.max(8, array.length << 1));
        }
        array[size << 1] = key;
        array[(size << 1) + 1] = value;
        size++;
        return null;
    }

    /** removes entry index and returns its value */
    public Object removeAt(int index) {
        Object old = array[(index << 1) + 1];
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index - 1) << 1);
        size--;
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }

    public void clear() {
        Arrays.fill(array, null);
        size = 0;
    }
}
