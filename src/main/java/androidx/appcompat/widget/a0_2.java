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

    /**
     * As a card's delegate (root: its background, child: the CardView, see SharedHelpers.updatePadding): the card's
     * shadow padding.
     */
    public void g(int left, int top, int right, int bottom) {
        ((android.view.View) f).setPadding(left, top, right, bottom);
    }
}
