/*
 * Holds the alarm details sheet's views, set once by the constructor. showSelectedAlarm fills them
 * from the selected alarm, and PermissionResultCallback hides the keyboard through labelText.
 */
package app.alarm.databinding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renreria.views.ExtendedEditText;
import com.renreria.views.TextViewCustomFont;
import com.renreria.views.view.IOSSwitchView;
import com.renreria.views.view.wheel.Wheel3DView;

/**
 * Binding of bottom_sheet_alarm_details.
 */
public final class FragmentAlarmDetailsBinding {
    public final ConstraintLayout root;
    public final TextViewCustomFont cancelButton;
    /**
     * Visible only when the shown alarm's id is not 0.
     */
    public final TextViewCustomFont deleteButton;
    public final IOSSwitchView enableSnooze;
    public final TextViewCustomFont label;
    /**
     * Rewritten only when its text differs from the alarm's label, so typing is not reset by each
     * new state.
     */
    public final ExtendedEditText labelText;
    public final LinearLayout optionRepeat;
    public final LinearLayout optionSound;
    public final TextViewCustomFont repeatName;
    public final TextViewCustomFont saveButton;
    public final TextViewCustomFont soundName;
    /**
     * Its index is the hour, timeInMinutes / 60: 450 minutes gives index 7.
     */
    public final Wheel3DView wvHour;
    /**
     * Its index is the minute within the hour, timeInMinutes % 60: 450 gives 30.
     */
    public final Wheel3DView wvMin;

    /**
     * Arguments are assigned in order, and several share a type, so swapping two of the same type
     * compiles but binds the wrong view.
     */
    public FragmentAlarmDetailsBinding(ConstraintLayout root, TextViewCustomFont cancelButton, TextViewCustomFont deleteButton,
                                       IOSSwitchView enableSnooze, TextViewCustomFont label, ExtendedEditText labelText,
                                       LinearLayout optionRepeat, LinearLayout optionSound, TextViewCustomFont repeatName,
                                       TextViewCustomFont saveButton, TextViewCustomFont soundName, Wheel3DView wvHour,
                                       Wheel3DView wvMin) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.enableSnooze = enableSnooze;
        this.label = label;
        this.labelText = labelText;
        this.optionRepeat = optionRepeat;
        this.optionSound = optionSound;
        this.repeatName = repeatName;
        this.saveButton = saveButton;
        this.soundName = soundName;
        this.wvHour = wvHour;
        this.wvMin = wvMin;
    }
}
