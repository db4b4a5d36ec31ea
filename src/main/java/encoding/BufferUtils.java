package encoding;

/**
 * The shared instance that flat-buffer tables create on first use.
 */
public final class BufferUtils {
    public static BufferUtils instance;
}
