package coroutines;

/**
 * A text-direction strategy (see extras.DirectionHeuristic).
 */
public interface TextDirectionStrategy {
}
