package n;

import java.util.Arrays;

/**
 * A small array set: e holds the f elements in insertion order.
 */
public class b_2 {
    public Object[] e = new Object[0];
    public int f;

    public int indexOf(Object value) {
        for (int i = 0; i < f; i++) {
            if (java.util.Objects.equals(e[i], value)) {
                return i;
            }
        }
        return -1;
    }

    public boolean add(Object value) {
        if (indexOf(value) >= 0) {
            return false;
        }
        if (f == e.length) {
            e = Arrays.copyOf(e, Math.max(4, e.length << 1));
        }
        e[f++] = value;
        return true;
    }

    /** removes element index and returns it */
    public Object e(int index) {
        Object old = e[index];
        System.arraycopy(e, index + 1, e, index, f - index - 1);
        e[--f] = null;
        return old;
    }

    public void clear() {
        Arrays.fill(e, null);
        f = 0;
    }
}
