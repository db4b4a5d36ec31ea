/*
 * Holds a public, mutable array of twelve attribute ids; code indexing into it depends on this
 * exact order.
 */
package attrs;

public abstract class ThemeAttrs {
    public static final int[] themeAttrs = new int[]{
            16842948,
            16842987,
            16842993,
            2130968962,
            2130968963,
            2130968964,
            2130968965,
            2130968966,
            2130969099,
            2130969344,
            2130969387,
            2130969393
    };
}
