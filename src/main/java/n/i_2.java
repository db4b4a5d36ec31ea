package n;

import java.util.Arrays;

/**
 * A small array map: entry i keeps its key in e[2 * i] and its value in e[2 * i + 1]; f is the
 * entry count.
 */
public class i_2 {
    public Object[] e = new Object[0];
    public int f;

    /** the index of key, or -1 */
    public int e(Object key) {
        for (int i = 0; i < f; i++) {
            if (java.util.Objects.equals(e[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    /** the index of the first entry holding value, or -1 */
    public int g(Object value) {
        for (int i = 0; i < f; i++) {
            if (java.util.Objects.equals(e[(i << 1) + 1], value)) {
                return i;
            }
        }
        return -1;
    }

    public Object put(Object key, Object value) {
        int index = e(key);
        if (index >= 0) {
            Object old = e[(index << 1) + 1];
            e[(index << 1) + 1] = value;
            return old;
        }
        if ((f << 1) == e.length) {
            e = Arrays.copyOf(e, Math.max(8, e.length << 1));
        }
        e[f << 1] = key;
        e[(f << 1) + 1] = value;
        f++;
        return null;
    }

    /** removes entry index and returns its value */
    public Object i(int index) {
        Object old = e[(index << 1) + 1];
        System.arraycopy(e, (index + 1) << 1, e, index << 1, (f - index - 1) << 1);
        f--;
        e[f << 1] = null;
        e[(f << 1) + 1] = null;
        return old;
    }

    public void clear() {
        Arrays.fill(e, null);
        f = 0;
    }
}
