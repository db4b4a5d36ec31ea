/*
 * Fills in a text input layout's accessibility node from the layout's state: text, hint or
 * placeholder, hint flags, max length, error, label links and traversal order.
 * onInitializeNodeInfo lets the default delegate populate the node first. It then overrides fields
 * through both the raw AccessibilityNodeInfo and the wrapper. From API level 26, the hint and the
 * showing-hint flag are set directly; older levels fold the hint into the text and use a boolean
 * property.
 */
package ui.textinput;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayouts;

public class TextInputAccessibilityDelegate
        extends
        compatutils.AccessibilityDelegateBase {

    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(
            @NonNull TextInputLayout layout
    ) {
        textInputLayout = layout;
    }

    @Override
    public void onInitializeNodeInfo(
            @NonNull View host,
            @NonNull compatutils.AccessibilityNodeInfoWrapper info
    ) {
        AccessibilityNodeInfo accessibilityNodeInfo = info.node;
        // Default population runs first, so every setter below overrides it.
        defaultDelegate.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo);

        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null
                ? editText.getText()
                : null;
        CharSequence hintText = textInputLayout.getHint();
        CharSequence errorText = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int maxCharLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDesc =
                TextInputLayouts.getCounterOverflowDescription(textInputLayout);
        boolean isTextEmpty = TextUtils.isEmpty(text);
        boolean hasHint = !TextUtils.isEmpty(hintText);
        boolean shouldShowPlaceholder =
                !TextInputLayouts.isHintExpanded(textInputLayout);
        boolean isErrorTextEmpty = TextUtils.isEmpty(errorText);
        // True when there is error text or a counter overflow description; error text wins when
        // both exist.
        boolean isErrorEnabled =
                !isErrorTextEmpty || !TextUtils.isEmpty(counterOverflowDesc);

        String hintString = hasHint
                ? hintText.toString()
                : "";
        StartIconLayout startIconLayout =
                TextInputLayouts.startIconLayout(textInputLayout);

        // Traversal follows the prefix when it is visible, and this node becomes its label.
        // Otherwise traversal follows the start icon, whether or not the icon is shown.
        View view = startIconLayout.prefixTextView;
        if (view.getVisibility() == View.VISIBLE) {
            accessibilityNodeInfo.setLabelFor(view);
        } else {
            view = startIconLayout.startIconView;
        }
        accessibilityNodeInfo.setTraversalAfter(
                view
        );

        // For example, empty text with hint "Name" and placeholder "Jane" gives "Name, Jane" when
        // the hint is not expanded, and "Name" when it is. With no hint, the placeholder alone is
        // used.
        if (!isTextEmpty) {
            info.setText(text);
        } else if (!TextUtils.isEmpty(hintString)) {
            info.setText(hintString);

            if (shouldShowPlaceholder
                    && placeholderText != null) {
                info.setText(
                        hintString + ", " + placeholderText
                );
            }
        } else if (placeholderText != null) {
            info.setText(
                    placeholderText
            );
        }

        if (!TextUtils.isEmpty(hintString)) {
            if (Build.VERSION.SDK_INT >= 26) {
                info.setHintText(hintString);
            } else {
                // Before level 26 this replaces the text chosen above. Text "Bob" with hint "Name"
                // gives "Bob, Name", and empty text gives only the hint, dropping any placeholder.
                info.setText(isTextEmpty
                        ? hintString :
                        text + ", " + hintString
                );
            }

            boolean showing = isTextEmpty;

            if (Build.VERSION.SDK_INT >= 26) {
                accessibilityNodeInfo.setShowingHintText(showing);

            } else {
                info.setBooleanProperty(4, showing);
            }
        }

        // Max length is reported only when the text length equals the counter max, otherwise -1.
        // For example, a limit of 10 reports 10 for ten chars and -1 for nine.
        if (text == null
                || text.length() != maxCharLength) {
            maxCharLength = -1;
        }
        accessibilityNodeInfo.setMaxTextLength(maxCharLength);

        if (isErrorEnabled) {
            CharSequence errorMessage =
                    !isErrorTextEmpty
                            ? errorText
                            : counterOverflowDesc;
            accessibilityNodeInfo.setError(errorMessage);
        }

        AppCompatTextView labelView =
                (AppCompatTextView) TextInputLayouts.errorView(textInputLayout);

        // When an error view exists, this node is marked as its label.
        if (labelView != null) {
            accessibilityNodeInfo.setLabelFor(labelView);
        }
    }
}
