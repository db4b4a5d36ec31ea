package androidx.appcompat.widget;

/**
 * SavedStateCreator under the name app.ui.behavior.SavedState uses (kind 5).
 */
public final class StateCreator extends SavedStateCreator {
    public StateCreator(int kind) {
        super(kind);
    }
}
