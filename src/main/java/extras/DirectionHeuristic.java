package extras;

/**
 * Decides the text direction of a run of characters: 0 right-to-left, 1 left-to-right, 2 unknown.
 */
public interface DirectionHeuristic {
    int isRtl(CharSequence text, int length);
}
