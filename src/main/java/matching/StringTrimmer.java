package matching;

/**
 * String trimming as kotlin.text's trim: leading and trailing whitespace removed.
 */
public final class StringTrimmer {
    private StringTrimmer() {
    }

    public static CharSequence trim(String value) {
        return kotlin.text.StringsKt.trim((CharSequence) value);
    }
}
