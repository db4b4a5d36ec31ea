package bidi;

/**
 * Flags of a directionality check.
 */
public final class DirectionalityFlags {
}
