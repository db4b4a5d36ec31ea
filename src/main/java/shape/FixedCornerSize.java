package shape;

/**
 * A corner of a fixed size in pixels.
 */
public final class FixedCornerSize implements CornerValue {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }
}
