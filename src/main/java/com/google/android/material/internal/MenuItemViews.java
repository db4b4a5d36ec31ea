/*
 * Sits in the internal package so that code outside it can read NavigationMenuItemView's
 * package-private checkable field.
 */
package com.google.android.material.internal;

/**
 * NavigationMenuItemView's package-private checkable flag.
 */
public final class MenuItemViews {
    private MenuItemViews() {
    }

    public static boolean isCheckable(NavigationMenuItemView view) {
        return view.checkable;
    }
}
