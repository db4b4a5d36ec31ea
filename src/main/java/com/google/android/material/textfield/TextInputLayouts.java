/*
 * Sits in the textfield package so that other code can reach TextInputLayout's and IconHelper's
 * package-private members. Most methods forward straight to them. The two id lookups search the
 * layout's view tree by id, and startIconLayout walks the tree by type.
 */
package com.google.android.material.textfield;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;

import ui.textinput.StartIconLayout;

/**
 * TextInputLayout's and IconHelper's package-private members, for the ui.textinput copies.
 */
public final class TextInputLayouts {
    private TextInputLayouts() {
    }

    /**
     * findViewById returns null when no view with this id is in the layout's tree.
     */
    public static CheckableImageButton endIconView(TextInputLayout layout) {
        return layout.findViewById(R.id.text_input_end_icon);
    }

    public static CharSequence getCounterOverflowDescription(TextInputLayout layout) {
        return layout.getCounterOverflowDescription();
    }

    public static boolean isHintExpanded(TextInputLayout layout) {
        return layout.isHintExpanded();
    }

    public static boolean updateDummyDrawables(TextInputLayout layout) {
        return layout.updateDummyDrawables();
    }

    /** The error text view, found by its id. */
    public static TextView errorView(TextInputLayout layout) {
        return layout.findViewById(R.id.textinput_error);
    }

    /** The StartIconLayout among the layout's descendants, or null. */
    public static StartIconLayout startIconLayout(View view) {
        // Walks the tree depth first, checking the view itself before its children in index order,
        // so the first match of a pre-order walk is returned. A leaf that is not a StartIconLayout
        // yields null.
        if (view instanceof StartIconLayout) {
            return (StartIconLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                StartIconLayout found = startIconLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * This method and the two below forward to IconHelper with their arguments unchanged.
     */
    public static void setIconOnLongClickListener(CheckableImageButton iconView, View.OnLongClickListener listener) {
        IconHelper.setIconOnLongClickListener(iconView, listener);
    }

    public static void applyIconTint(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tint,
            PorterDuff.Mode mode) {
        IconHelper.applyIconTint(layout, iconView, tint, mode);
    }

    public static void refreshIconDrawableState(TextInputLayout layout, CheckableImageButton iconView,
            ColorStateList tint) {
        IconHelper.refreshIconDrawableState(layout, iconView, tint);
    }
}
