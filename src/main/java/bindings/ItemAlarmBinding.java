/*
 * Bundles an alarm row's views into final fields that the constructor sets once, so code showing
 * the row reaches each child directly. root is the row's ConstraintLayout. The other fields hold
 * the delete controls (button, swipe area, text), the divider, the enabled view, the hour and
 * label text and the next button, in constructor argument order.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renreria.views.TextViewCustomFont;

/**
 * Binding of an alarm row (item_alarm).
 */
public final class ItemAlarmBinding {
    public final ConstraintLayout root;
    public final View deleteButton;
    public final View deleteSwipe;
    public final TextViewCustomFont deleteText;
    public final View divider;
    public final View enabledView;
    public final TextViewCustomFont hourText;
    public final TextViewCustomFont labelText;
    public final View nextButton;

    public ItemAlarmBinding(ConstraintLayout root, View deleteButton, View deleteSwipe, TextViewCustomFont deleteText, View divider,
                            View enabledView, TextViewCustomFont hourText, TextViewCustomFont labelText, View nextButton) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.deleteSwipe = deleteSwipe;
        this.deleteText = deleteText;
        this.divider = divider;
        this.enabledView = enabledView;
        this.hourText = hourText;
        this.labelText = labelText;
        this.nextButton = nextButton;
    }
}
