package dialogs;

/**
 * A dialog with a dismiss callback (ActionClickListener kind 2): the callback runs, then the
 * dialog is closed with R(false, false) (dismiss).
 */
public interface ActionDialog {
    int DEFAULT_PADDING = 0;

    void runDismissCallback();

    void R(boolean allowStateLoss, boolean fromOnDismiss);
}
