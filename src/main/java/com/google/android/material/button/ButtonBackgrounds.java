/*
 * Sits in MaterialButton's package so that code elsewhere can reach its package-private
 * setInternalBackground. The static method forwards the call unchanged.
 */
package com.google.android.material.button;

import android.graphics.drawable.Drawable;

/**
 * MaterialButton's package-private setInternalBackground, for material.button.ButtonHelper.
 */
public final class ButtonBackgrounds {
    private ButtonBackgrounds() {
    }

    public static void setInternalBackground(MaterialButton button, Drawable background) {
        button.setInternalBackground(background);
    }
}
