package constants;

/**
 * A named constant told apart by its index.
 */
public final class IndexedConstant {
    public final int index;

    public IndexedConstant(int index) {
        this.index = index;
    }
}
