/*
 * Inflates activity_strong_alert and looks up its five views once, in the constructor, so callers
 * read fields instead of repeating findViewById.
 */
package com.renreria.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renreria.alarmclock.R;
import com.renreria.views.TextViewCustomFont;

/**
 * Views of activity_strong_alert: the label, the first button (Snooze or Stop) and the second
 * (Stop).
 */
public final class ActivityStrongAlertBinding {
    public final View root;
    public final TextView currentTime;
    public final TextView currentDate;
    public final TextViewCustomFont label;
    public final TextViewCustomFont firstButton;
    public final TextViewCustomFont secondButton;

    /**
     * findViewById returns null for an id the inflated layout lacks, and that null is stored as it
     * is.
     */
    private ActivityStrongAlertBinding(View root) {
        this.root = root;
        this.currentTime = root.findViewById(R.id.current_time);
        this.currentDate = root.findViewById(R.id.current_date);
        this.label = root.findViewById(R.id.label);
        this.firstButton = root.findViewById(R.id.first_button);
        this.secondButton = root.findViewById(R.id.second_button);
    }

    public View getRoot() {
        return root;
    }

    public static ActivityStrongAlertBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so root is detached and the root's XML
        // layout attributes give it no layout params. The caller attaches it itself.
        return new ActivityStrongAlertBinding(inflater.inflate(R.layout.activity_strong_alert, null, false));
    }
}
