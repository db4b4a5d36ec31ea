package app.state;

/**
 * The SavedStateBase.EMPTY_STATE marker: a state with no super state.
 */
public final class EmptyState extends SavedStateBase {
}
