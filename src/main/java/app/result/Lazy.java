package app.result;

/**
 * A value computed on first use (kotlin.Lazy's getValue).
 */
public interface Lazy {
    Object getValue();
}
