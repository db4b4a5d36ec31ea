package androidx.appcompat.widget;

/**
 * A row binding of a root view and one child: kind 12 the empty row (text), 13 the loading row
 * (image), 15 the preset strip (chip container).
 */
public final class SingleChildBinding {
    public final Object root;
    public final int kind;
    public final Object child;

    public SingleChildBinding(Object root, int kind, Object child) {
        this.root = root;
        this.kind = kind;
        this.child = child;
    }

    /**
     * As a card's delegate (root: its background, child: the CardView, see
     * SharedHelpers.updatePadding): the card's shadow padding.
     */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        ((android.view.View) child).setPadding(left, top, right, bottom);
    }
}
