package bidi;

/**
 * Provides a text-direction heuristic (see extras.DirectionHeuristic).
 */
public interface HeuristicProvider {
}
