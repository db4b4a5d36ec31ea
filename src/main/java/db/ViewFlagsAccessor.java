package db;

/**
 * Writes a view's visibility flags (s0_2.j).
 */
public interface ViewFlagsAccessor {
}
