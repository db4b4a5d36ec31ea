/*
 * One shared default DirectionalityFlags instance for directionality checks.
 */
package bidi;

public final class DirectionalityConstants {
    public static final DirectionalityFlags DEFAULT = new DirectionalityFlags();

    private DirectionalityConstants() {
    }
}
