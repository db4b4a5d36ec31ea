package androidx.appcompat.widget;

/**
 * A row binding of a root view and one child: kind 12 the empty row (text), 13 the loading row
 * (image), 15 the preset strip (chip container).
 */
public final class a0_2 {
    public final Object e_3;
    public final int d;
    public final Object f;

    public a0_2(Object root, int kind, Object child) {
        this.e_3 = root;
        this.d = kind;
        this.f = child;
    }
}
