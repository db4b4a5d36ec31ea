package app.dialogs;

/**
 * Binding of dialog_ios_confirm: the root layout, the cancel button, content, input, title, the
 * bottom and top dividers and the OK button.
 */
public final class ConfirmDialogBinding {
    public final Object rootLayout;
    public final Object cancelButton;
    public final Object dialogContent;
    public final Object dialogInput;
    public final Object dialogTitle;
    public final Object dividerBottom;
    public final Object dividerTop;
    public final Object okButton;

    public ConfirmDialogBinding(Object root, Object cancelButton, Object content, Object input, Object title, Object dividerBottom,
               Object dividerTop, Object okButton) {
        this.rootLayout = root;
        this.cancelButton = cancelButton;
        this.dialogContent = content;
        this.dialogInput = input;
        this.dialogTitle = title;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.okButton = okButton;
    }
}
