package widgets;

import com.renreria.alarmclock.R;

public final class ViewStyleables {
    public static final int[] EXTENDED_EDIT_TEXT = R.styleable.ExtendedEditText;
    public static final int[] TEXT_VIEW_CUSTOM_FONT = R.styleable.TextViewCustomFont;
}
