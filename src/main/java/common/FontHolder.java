package common;

/**
 * Holds the view a text appearance's font goes to (a TextAppearanceTarget).
 */
public class FontHolder {
    public Object target;
}
