package tasks;

/**
 * Holds one value that the owner may replace; kind tells which owner made it.
 */
public final class ReferenceHolder {
    public final int kind;
    public Object value;

    public ReferenceHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
