package dialog;

/**
 * A view state that can be dismissed by accessibility: whether it may be, and how.
 */
public abstract class DismissableState {
    public boolean dismissable;

    public abstract void cancel();
}
