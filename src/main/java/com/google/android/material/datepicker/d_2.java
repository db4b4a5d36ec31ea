package com.google.android.material.datepicker;

/**
 * Binding of dialog_ios_confirm: a root, the cancel button (b), content (c), input (d), title
 * (e), bottom and top dividers (f, g) and the OK button (h).
 */
public final class d_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;

    public d_2(Object root, Object cancelButton, Object content, Object input, Object title, Object dividerBottom,
               Object dividerTop, Object okButton) {
        this.a = root;
        this.b = cancelButton;
        this.c = content;
        this.d = input;
        this.e = title;
        this.f = dividerBottom;
        this.g = dividerTop;
        this.h = okButton;
    }
}
