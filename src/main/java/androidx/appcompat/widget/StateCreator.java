package androidx.appcompat.widget;

/**
 * l3_2 under the name app.ui.behavior.SavedState uses (kind 5).
 */
public final class StateCreator extends l3_2 {
    public StateCreator(int kind) {
        super(kind);
    }
}
