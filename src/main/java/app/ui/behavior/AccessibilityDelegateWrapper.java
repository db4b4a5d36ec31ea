/*
 * Accessibility delegate whose behavior is chosen by actionType, with target cast to a different
 * type in each branch. Type 1 lets a DismissableState view expose and perform dismiss. Type 2
 * reports a MaterialButton's place among the visible buttons of its MaterialButtonToggleGroup.
 * Type 3 mirrors a CheckableImageButton's checkable and checked state, and any other value marks a
 * NavigationMenuItemView checkable or not. Every node-info branch lets bridge fill in the node
 * first, then adjusts it.
 */
package app.ui.behavior;

import accessibility.CollectionItemInfoCompat;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.MenuItemViews;
import com.google.android.material.internal.NavigationMenuItemView;
import com.renreria.alarmclock.R;

import dialog.DismissableState;

import nodeinfo.NodeInfoCompat;

import viewcompat.AccessibilityDelegateCompat;

public final class AccessibilityDelegateWrapper extends AccessibilityDelegateCompat {
    public final int actionType;
    /**
     * Must be of the type the branch for actionType casts to, or a ClassCastException follows.
     */
    public final Object target;

    public AccessibilityDelegateWrapper(int actionType, Object target) {
        super();
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        int actionType = this.actionType;
        Object obj = this.target;
        // Only type 3 adds data to events: the checked state of the image button.
        switch (actionType) {
            case 3:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setChecked(((CheckableImageButton) obj).isChecked());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        int actionType = this.actionType;
        Object obj = this.target;
        switch (actionType) {
            case 1:
                // ACTION_DISMISS
                if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
                    DismissableState dismissableState = (DismissableState) obj;
                    // Dismiss is handled only while the state is dismissable; otherwise, and for
                    // every other action, the base class decides.
                    if (dismissableState.dismissable) {
                        dismissableState.cancel();
                        // Returning true reports the action as performed.
                        return true;
                    }
                }
                return super.performAccessibilityAction(view, action, bundle);
            default:
                return super.performAccessibilityAction(view, action, bundle);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeInfoCompat) {
        int actionType = this.actionType;
        Object obj = this.target;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.info;
        View.AccessibilityDelegate delegate = bridge;
        switch (actionType) {
            case 1:
                delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                boolean dismissable = ((DismissableState) obj).dismissable;
                if (dismissable) {
                    // ACTION_DISMISS
                    nodeInfoCompat.addAction(1048576);
                }
                // setDismissable mirrors the flag whether true or false, while the dismiss action
                // is added only when it is true.
                accessibilityNodeInfo.setDismissable(dismissable);
                return;
            case 2:
                delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) obj;
                int groupConstant = R.style.Widget_MaterialComponents_MaterialButtonToggleGroup;
                if (view instanceof MaterialButton) {
                    // position of the button among the visible buttons of the group
                    int visibleIndex = 0;
                    // Counts the visible MaterialButtons before the view. Example: children A (a
                    // visible button), B (a GONE button), C (not a button), then the view. A
                    // raises the count to 1, while B and C do not, so the view is reported at
                    // column 1 of row 0.
                    for (int childIndex = 0; childIndex < materialButtonToggleGroup.getChildCount(); childIndex++) {
                        if (materialButtonToggleGroup.getChildAt(childIndex) == view) {
                            nodeInfoCompat.setCollectionItemInfo(CollectionItemInfoCompat.obtain(0, 1, visibleIndex, 1, ((MaterialButton) view).isChecked()));
                            return;
                        }
                        if ((materialButtonToggleGroup.getChildAt(childIndex) instanceof MaterialButton) && materialButtonToggleGroup.getChildAt(childIndex).getVisibility() != View.GONE) {
                            visibleIndex++;
                        }
                    }
                }
                // Reached when the view is not found among the group's children; the column index
                // is then -1.
                nodeInfoCompat.setCollectionItemInfo(CollectionItemInfoCompat.obtain(0, 1, -1, 1, ((MaterialButton) view).isChecked()));
                return;
            case 3:
                delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) obj;
                accessibilityNodeInfo.setCheckable(checkableImageButton.isCheckable());
                accessibilityNodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            default:
                delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // Checkability comes from MenuItemViews for the navigation item view.
                accessibilityNodeInfo.setCheckable(MenuItemViews.isCheckable((NavigationMenuItemView) obj));
                return;
        }
    }
}
