package db;

/**
 * Writes a view's visibility flags (SharedHelpers.setTransitionVisibility).
 */
public interface ViewFlagsAccessor {
}
