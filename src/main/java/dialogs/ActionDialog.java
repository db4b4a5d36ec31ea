package dialogs;

/**
 * A dialog with a dismiss callback (ActionClickListener kind 2): the callback runs, then the
 * dialog is closed with dismissInternal(false, false) (dismiss).
 */
public interface ActionDialog {
    int DEFAULT_PADDING = 0;

    void runDismissCallback();

    void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss);
}
