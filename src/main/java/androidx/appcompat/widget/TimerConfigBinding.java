/*
 * Binds the timer_config include by looking up its three child views in order and keeping them as
 * typed fields. bind builds the binding only when all three are found, and the base class gets
 * just the root.
 */
package androidx.appcompat.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renreria.alarmclock.R;
import com.renreria.views.ExtendedEditText;
import com.renreria.views.TextViewCustomFont;

/**
 * The include timer_config: the label field and the sound row with its title.
 */
public class TimerConfigBinding extends NewTimerBinding {
    public final View root;
    public final ExtendedEditText labelEdit;
    public final ConstraintLayout soundRow;
    public final TextViewCustomFont soundTitle;

    public TimerConfigBinding(View root, ExtendedEditText labelEdit, ConstraintLayout soundRow, TextViewCustomFont soundTitle) {
        super(root);
        this.root = root;
        this.labelEdit = labelEdit;
        this.soundRow = soundRow;
        this.soundTitle = soundTitle;
    }

    public static TimerConfigBinding bind(View view) {
        // id is updated before each lookup, so at the throw it holds the first id that was not
        // found.
        int id = R.id.label_edit;
        ExtendedEditText labelEdit = view.findViewById(id);
        if (labelEdit != null) {
            id = R.id.sound_row;
            ConstraintLayout soundRow = view.findViewById(id);
            if (soundRow != null) {
                id = R.id.sound_title;
                TextViewCustomFont soundTitle = view.findViewById(id);
                if (soundTitle != null) {
                    return new TimerConfigBinding(view, labelEdit, soundRow, soundTitle);
                }
            }
        }
        // For example, a layout with label_edit but no sound_row stops at the second check, and
        // the message names sound_row.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
